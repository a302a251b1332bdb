package network

/**
 * An answer of the content API that is not OK. Some callers pass a second argument; it is not used.
 */
class ApiException(message: String?, @Suppress("UNUSED_PARAMETER") flags: Int = 0) : Exception(message)

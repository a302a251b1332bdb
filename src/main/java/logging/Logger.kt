package logging

import timber.log.Timber

/**
 * Network logging, written to Timber. The call helpers use the short names [d] and [e].
 */
object Logger {

    @JvmStatic
    fun debug(message: Any?) = Timber.d(message.toString())

    @JvmStatic
    fun info(message: Any?) = Timber.i(message.toString())

    @JvmStatic
    fun error(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun d(message: Any?) = debug(message)

    @JvmStatic
    fun e(e: Throwable) = error(e)
}

/*
 * Holds nullable detail text for a link, and notFound defaults to -1 and tags to an empty string.
 */
package app.prilatec.temp.model.user

data class ScpDetail(
    var link: String,
    var detail: String?,
    var notFound: Int? = -1,
    var tags: String? = "",
)

/*
 * Immutable data holder for an entry's id, title, name, link, language and image.
 */
package app.prilatec.temp.model.user

data class TopEntity(
    val id: Int,
    val title: String,
    val name: String,
    val link: String,
    val language: String,
    val image: String,
)

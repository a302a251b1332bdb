/*
 * A titled, linked card that groups a list of TocItem entries.
 */
package app.prilatec.temp.model.user

data class HomeCard(
    val title: String,
    val link: String,
    val scps: List<TocItem>
)

/*
 * Describes a titled, linked item; its optional child list can nest further items.
 */
package app.prilatec.temp.model

data class TableItem(
    val id: Int,
    val title: String,
    val name: String,
    val link: String,
    val language: String,
    val image: String?,
    val secondaryContent: List<TableItem>?
)

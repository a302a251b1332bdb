/*
 * Holds one table-of-contents entry whose fields default to empty or -1; its Identifiable identity
 * is the link, not the id.
 */
package app.prilatec.temp.model.user

import app.prilatec.temp.model.Identifiable

data class TocItem(
    val id: Long,
    var subScpType: String? = "",
    var createdTime: String? = "",
    var index: Int = -1,
    var link: String = "",
    var title: String = "",
    var scpType: Int = -1,
    var author: String? = "",
    val image: String? = "",
    val describe: String? = "",

    val rate: Int = -1,
    val discuss: Int = -1
) : Identifiable {
    override fun getIdentity(): Any = link

    val timeText: String
        /**
         * A null createdTime yields an empty string, so callers always get non-null text.
         */
        inline get() = createdTime ?: ""
}

/*
 * A collections row; its click listener is declared in the body, so equals and copy ignore it.
 */
package app.prilatec.temp.model.user

import android.view.View

/**
 * A row of the collections list: a title, its image and link, and what a click does.
 */
data class CollectionListItem(
    val title: String,
    val img: String,
    val link: String
) {
    var onClickListener: View.OnClickListener? = null
}

/*
 * Acts on a tap in the favourites box list. An index inside the box list saves the item as a
 * favourite in that box through the view model. The index one past the end opens a dialog for a
 * box name instead. That dialog's OK listener gets the same EditText holder, the fragment and the
 * fragment's current toc item.
 */
package ui.detail

import android.widget.EditText
import app.prilatec.scp.R
import app.prilatec.temp.model.user.CollectionBox
import app.prilatec.temp.model.user.Favourite
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.view.detail.DetailFragment
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView

internal object LikeCollectionCoroutine {
    suspend operator fun invoke(which: Int, boxes: ArrayList<CollectionBox>, fragment: DetailFragment, item: TocItem) {
        // The last entry of the list is "new favourite": ask for a name instead of adding to a box
        if (which == boxes.size) {
            // One holder shared by the dialog view and the save listener, so both see the same
            // EditText.
            val newBoxInput = Ref.ObjectRef<EditText>()
            // Without a toc item on the fragment, no dialog is shown at all.
            val toc = fragment.tocItem ?: return
            fragment.requireActivity().alert {
                customView { AddFavouriteDialogBuilder(newBoxInput)(this) }
                positiveButton(fragment.getString(R.string.ok), CollectionSaveClickListener(newBoxInput, fragment, toc))
                negativeButton(fragment.getString(R.string.cancel), NoOpDialogListener.INSTANCE)
            }.show()
        } else {
            // which is below boxes.size here, so boxes[which] is in range and the favourite lands
            // in that box.
            val favorite = Favourite(item.link, item.title, true, false, boxes[which].id)
            // With two boxes, which 0 or 1 picks a box here, while which 2 has already taken the
            // naming branch above.
            fragment.viewModel.insertFavorite(favorite)
        }
    }
}

/*
 * Runs when the favourite action is chosen on a detail page. An item already stored as a favourite
 * is deleted. Otherwise the boxes are read, a default box is made if there are none, and a list
 * dialog shows their names plus a final new-box entry. A tap hands its index and the same boxes
 * list to LikeCollectionCoroutine in the fragment's lifecycle scope, so dialog indices match
 * positions in boxes.
 */
package ui.detail

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.prilatec.scp.R
import app.prilatec.temp.model.user.CollectionBox
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.view.detail.DetailFragment
import kotlinx.coroutines.launch

internal object LikeScpCoroutine {
    suspend operator fun invoke(fragment: DetailFragment, item: TocItem) {
        // Liking an item that is already a favourite removes it instead, and no dialog opens.
        val existing = fragment.viewModel.repo.likeDao.getFavouriteByLinkOnce(item.link)
        if (existing != null) {
            fragment.viewModel.repo.likeDao.deleteFavourite(existing.link)
            return
        }

        val boxes = ArrayList<CollectionBox>()
        boxes.addAll(fragment.likeDao.getAllBoxesOnce())
        // With no boxes yet, a default box is created and the list read again, so the dialog
        // always offers at least one box.
        if (boxes.isEmpty()) {
            fragment.likeDao.insertBox(CollectionBox(0, fragment.getString(R.string.default_favorites)))
            boxes.addAll(fragment.likeDao.getAllBoxesOnce())
        }

        val title = fragment.getString(R.string.add_to_favorites)
        val names = ArrayList<String>().apply {
            addAll(boxes.map { it.name })
            // Added last, so its index equals boxes.size, which LikeCollectionCoroutine treats
            // as creating a new favourite.
            add(fragment.getString(R.string.new_favorite))
        }

        // Example: boxes Keep and Drop give the rows Keep, Drop and the new entry. Tapping row 2,
        // which equals boxes.size, leads to naming a new box.
        FavouriteDialogClickListener(fragment, boxes, item)
            .let { listener ->
                AlertDialog.Builder(fragment.requireActivity()).apply {
                    setTitle(title)
                    setItems(names.toTypedArray()) { dialog, which -> listener(dialog, which) }
                }.show()
            }
    }

    class FavouriteDialogClickListener(
        private val fragment: DetailFragment,
        private val boxes: ArrayList<CollectionBox>,
        private val item: TocItem
    ) {
        operator fun invoke(dialog: DialogInterface, which: Int) {
            // Item clicks are not inside a coroutine, so the suspending handler is launched in the
            // fragment's lifecycle scope.
            fragment.lifecycleScope.launch {
                LikeCollectionCoroutine(which, boxes, fragment, item)
            }
        }
    }
}

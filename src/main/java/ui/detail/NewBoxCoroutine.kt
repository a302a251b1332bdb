/*
 * Inserts a new collection box, then runs LikeScpCoroutine in the fragment's lifecycle scope.
 * There an item that is already a favourite gets deleted; otherwise the box list is read again and
 * shown, now with the new box.
 */
package ui.detail

import androidx.lifecycle.lifecycleScope
import app.prilatec.temp.model.user.CollectionBox
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.view.detail.DetailFragment
import kotlinx.coroutines.launch

internal object NewBoxCoroutine {
    suspend operator fun invoke(fragment: DetailFragment, input: CollectionBox, item: TocItem) {
        fragment.likeDao.insertBox(input)
        // Reopens the favourites dialog after the insert, so the new box shows up in its list.
        fragment.lifecycleScope.launch {
            LikeScpCoroutine(fragment, item)
        }
    }
}

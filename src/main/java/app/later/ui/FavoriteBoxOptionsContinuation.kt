package app.later.ui

import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block BoxDeleteClickListener launches once "delete folder" is confirmed: runs
 * deleteFavouriteBox() on the fragment. The completion its callers hand over is unused (they pass
 * null).
 */
class FavoriteBoxOptionsContinuation(
    private val fragment: FavoriteBoxListFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.deleteFavouriteBox()
}

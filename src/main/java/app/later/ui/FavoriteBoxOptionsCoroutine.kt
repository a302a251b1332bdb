/*
 * Runs FavoriteBoxListFragment.deleteFavouriteBox as a suspend lambda that takes a CoroutineScope
 * and ignores it.
 */
package app.later.ui

import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The block BoxDeleteClickListener launches once "delete folder" is confirmed: runs
 * deleteFavouriteBox() on the fragment. The completion its callers hand over is unused (they pass
 * null). The listener pops the fragment right after launching, which cancels its scope: the
 * deletion runs to its end regardless.
 */
class FavoriteBoxOptionsCoroutine(
    private val fragment: FavoriteBoxListFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * withContext suspends invoke until deleteFavouriteBox returns, and that result becomes
     * invoke's result.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(NonCancellable) { fragment.deleteFavouriteBox() }
}

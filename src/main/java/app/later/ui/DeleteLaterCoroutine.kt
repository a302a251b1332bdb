/*
 * Wraps one suspending call to ReadLaterFragment.deleteLater as a suspend lambda that takes a
 * CoroutineScope and ignores it.
 */
package app.later.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block ReadLaterFragment launches for the panel's delete action: runs deleteLater() on the
 * fragment. The completion its callers hand over is unused (they pass null).
 */
class DeleteLaterCoroutine(
    private val fragment: ReadLaterFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.deleteLater()
}

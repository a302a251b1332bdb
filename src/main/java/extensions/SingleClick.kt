/*
 * Installs a click handler that runs its work in a scope built from the caller's context without
 * its Job. The running flag, shared by all clicks, blocks overlap.
 */
package extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * Runs the block on the caller's dispatcher on each click (outliving the caller, which returns once
 * the listener is set); clicks while it runs are ignored.
 */
suspend fun View.singleClick(block: suspend () -> Unit) {
    // Dropping the Job detaches the scope from the caller, so launched click work is not cancelled
    // when the caller finishes or is cancelled.
    val scope = CoroutineScope(coroutineContext.minusKey(Job))
    var running = false
    setOnClickListener {
        if (!running) {
            running = true
            scope.launch {
                try {
                    block()
                } finally {
                    // Reset in finally, so a block that fails or is cancelled still lets clicks
                    // through again.
                    running = false
                }
            }
        }
    }
}

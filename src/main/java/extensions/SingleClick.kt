package extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * Runs the block in the caller's coroutine context on each click; clicks while it runs are
 * ignored.
 */
suspend fun View.singleClick(block: suspend () -> Unit) {
    val scope = CoroutineScope(coroutineContext)
    var running = false
    setOnClickListener {
        if (!running) {
            running = true
            scope.launch {
                try {
                    block()
                } finally {
                    running = false
                }
            }
        }
    }
}

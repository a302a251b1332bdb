/*
 * Provides a coroutine scope tied to a Lifecycle. launchWhenCreated runs the caller's block on a
 * PausingDispatcher and hands that dispatcher's queue, the CREATED threshold and the coroutine's
 * Job to a LifecycleController.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class LifecycleCoroutineScope : CoroutineScope {

    abstract val lifecycle: Lifecycle

    public fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            // Runs the block on the main thread, paused while the lifecycle is below CREATED
            withContext(Dispatchers.Main.immediate) {
                // The !! holds because launch always installs a Job in the coroutine context.
                val job = coroutineContext[Job]!!
                val dispatcher = PausingDispatcher()
                val controller = LifecycleController(
                    lifecycle,
                    Lifecycle.State.CREATED,
                    dispatcher.dispatchQueue,
                    job
                )
                // The finally block finishes the controller whether the block returns, throws or
                // is cancelled.
                try {
                    withContext(dispatcher, block)
                } finally {
                    controller.finish()
                }
            }
        }
    }
}

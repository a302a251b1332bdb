/*
 * A process-wide buffered channel exposed as a flow.
 */
package snackbar

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The app's snackbar queue: screens post messages, the activity's SnackbarObserver shows them in
 * order. Messages posted while no activity observes wait for the next one.
 */
object SnackbarMessageManager {
    /**
     * Unlimited capacity and a channel that is never closed, so trySend always succeeds and
     * posting never blocks.
     */
    private val queue = Channel<SnackbarMessage>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each message to only one collector, so two observers would split the
     * queue.
     */
    val messages: Flow<SnackbarMessage> = queue.receiveAsFlow()

    fun emitSnackbarMessage(message: SnackbarMessage) {
        queue.trySend(message)
    }
}

/*
 * Coroutine body that collects messages while its scope runs, resolving each message's strings
 * from the activity's resources before showing it.
 */
package snackbar

import android.app.Activity
import app.ui.widget.FadingSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows the manager's messages in the activity's snackbar, one at a time: the next waits until the
 * one shown starts to fade.
 */
class SnackbarObserver(
    private val activity: Activity,
    private val manager: SnackbarMessageManager,
    private val snackbar: FadingSnackbar
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.messages.collect { message ->
            val args = message.formatArgs
            // Format arguments are spread into getString only when present; a resource with one
            // placeholder and args ["x"] yields its text with x inserted.
            val text = if (args != null) activity.getString(message.textRes, *args) else activity.getString(message.textRes)
            val action = message.actionId?.let { activity.getString(it) }
            // Suspends until the snackbar's callback fires, so the collector takes no further
            // message before then.
            suspendCancellableCoroutine<Unit> { shown ->
                snackbar.show(text, action, message.longDuration) {
                    // isActive is false once the coroutine is cancelled or already resumed, so a
                    // late or repeated callback does nothing.
                    if (shown.isActive) shown.resume(Unit)
                }
            }
        }
    }
}

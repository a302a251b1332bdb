/*
 * Shows each string event from a flow as a Snackbar at most once, by marking it handled before
 * display.
 */
package app.util

import android.view.View
import com.google.android.material.snackbar.Snackbar
import app.navigation.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarCollector(
    private val view: View,
    private val duration: Int,
): FlowCollector<ConsumableEvent<String>> {
    override suspend fun emit(value: ConsumableEvent<String>) {
        // An already handled event gives null and is skipped, so a replayed event shows no second
        // Snackbar.
        val message = if (value.handled) null else value.run { handled = true; content }
        if (message != null) {
            try {
                Snackbar.make(view, message, duration).show()
            } catch (exception: Exception) {
                j9.a_2.c(exception)
            }
        }
    }
}

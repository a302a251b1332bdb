/*
 * Starts a coroutine in the given scope that feeds the flow's string events to SnackbarCollector
 * until the scope ends.
 */
package app.util

import android.view.View
import app.navigation.ConsumableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

public fun Flow<ConsumableEvent<String>>.setupSnackbar(scope: CoroutineScope, view: View, duration: Int) {
    scope.launch {
        this@setupSnackbar.collect(SnackbarCollector(view, duration))
    }
}

package snackbar

import androidx.annotation.StringRes

/**
 * A message for the snackbar: a string resource with its format arguments, an optional action,
 * how long it stays, and an id naming what it reports.
 */
data class SnackbarMessage(
    @StringRes val textRes: Int,
    val formatArgs: Array<Any>? = null,
    @StringRes val actionId: Int? = null,
    val longDuration: Boolean = false,
    val id: String? = null
)

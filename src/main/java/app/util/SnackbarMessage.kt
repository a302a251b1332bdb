package app.util

/** The read-later screens' name for the snackbar message, [snackbar.SnackbarMessage]. */
typealias SnackbarMessage = snackbar.SnackbarMessage

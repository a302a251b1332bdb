package app.util

/** The app's snackbar message, under the package the later screens import it from. */
typealias SnackbarMessage = snackbar.SnackbarMessage

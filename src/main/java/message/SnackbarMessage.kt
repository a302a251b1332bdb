package message

/** The feedback screen's name for the snackbar message, [snackbar.SnackbarMessage]. */
typealias SnackbarMessage = snackbar.SnackbarMessage

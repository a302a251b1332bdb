package snackbar

/**
 * The call helpers' name for posting to the app's snackbar queue, [SnackbarMessageManager].
 */
object SnackbarEvents {
    fun send(message: SnackbarMessage) = SnackbarMessageManager.emitSnackbarMessage(message)
}

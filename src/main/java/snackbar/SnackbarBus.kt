package snackbar

/**
 * The home feed's name for posting to the app's snackbar queue, [SnackbarMessageManager].
 */
object SnackbarBus {
    fun post(message: SnackbarMessage) = SnackbarMessageManager.emitSnackbarMessage(message)
}

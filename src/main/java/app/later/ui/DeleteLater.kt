/*
 * Removes the ScpDescribeItem rows selected in a ReadLaterFragment from read-later storage by
 * their links, then emits a snackbar message.
 */
package app.later.ui

import app.util.Logger
import snackbar.SnackbarMessage
import app.prilatec.scp.R
import home.ScpDescribeItem

suspend fun ReadLaterFragment.deleteLater() {
    val selectedItems = selectExtension.selectedItems.mapNotNull { it as? ScpDescribeItem }
    val links = selectedItems.map { it.item.item.link }
    laterDao.deleteByLinks(links)
    snackbarMessageManager.emitSnackbarMessage(SnackbarMessage(R.string.delete_later_message))
    // The selection is cleared only after deletion, and the logged count uses the list captured
    // before clearing.
    clearSelection()
    Logger.d(this,"delete later ${selectedItems.size}")
}

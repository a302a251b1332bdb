/*
 * Removes the ScpDescribeItem rows selected in a HistoryFragment from history by their links,
 * emits a snackbar message, clears the selection and logs how many were removed.
 */
package app.later.ui

import app.util.Logger
import snackbar.SnackbarMessage
import app.prilatec.scp.R
import app.prilatec.temp.ui.view.later.HistoryFragment
import home.ScpDescribeItem

suspend fun HistoryFragment.deleteHistory() {
    // Selected items of any other type are dropped here, so their links are never deleted.
    val selectedItems = selectExtension.selectedItems.mapNotNull { it as? ScpDescribeItem }
    val links = selectedItems.map { it.item.item.link }
    historyDao.deleteHistoryByLinks(links)
    snackbarMessageManager.emitSnackbarMessage(SnackbarMessage(R.string.delete_later_message))
    clearSelection()
    Logger.d(this,"delete history ${selectedItems.size}")
}

/*
 * Saves the fragment's selected rows to the read-later table in one batch, confirms with a
 * snackbar, then clears the selection.
 */
package category

import app.prilatec.scp.R
import app.prilatec.temp.model.user.ReadLater
import app.prilatec.temp.ui.view.category.ScpListFragment
import app.util.Logger
import snackbar.SnackbarMessage

suspend fun AddLaterCoroutine(fragment: ScpListFragment) {
    val items = fragment.selectExtension.selectedItems
    // Each selected entry is unwrapped twice to reach its link and title.
    fragment.laterDao.insertAll(items.map {
        ReadLater(
            link = it.item.item.link,
            it.item.item.title,
        )
    })
    fragment.snackbarMessageManager.emitSnackbarMessage(
        SnackbarMessage(textRes = R.string.add_later_message)
    )
    fragment.clearSelection()
    Logger.d(fragment, "save all to later: ${items.size}")
}

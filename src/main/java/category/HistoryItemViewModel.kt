/*
 * Row view model for the read-history list: it inherits the delete icon and fixed DELETE label,
 * but a click removes the row's link from the read-history table.
 */
package category

import android.view.View
import androidx.lifecycle.viewModelScope
import app.prilatec.temp.data.local.databases.UserInfoDatabase
import app.prilatec.temp.model.user.TocItem
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util.Logger

class HistoryItemViewModel(
    item: TocItem,
    isInSelectionMode: StateFlow<Boolean>,
    database: UserInfoDatabase,
) :
    LaterItemViewModel(
        item,
        isInSelectionMode,
        database,
    ) {

    /**
     * The coroutine is cancelled if the view model is cleared first.
     */
    override fun toggleReadLater(v: View, scp: TocItem) {
        viewModelScope.launch {
            database.readHistoryDao().deleteHistoryByLink(scp.link)
            Logger.e(this, "scp item", "delete read history")
        }
    }
}

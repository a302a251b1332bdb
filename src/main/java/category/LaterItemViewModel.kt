/*
 * Row view model for the read-later list, left open for reuse: the icon and label are fixed to a
 * delete action, and a row click removes the row's link from the read-later table rather than
 * toggling it.
 */
package category

import android.view.View
import androidx.lifecycle.viewModelScope
import app.prilatec.temp.data.local.databases.UserInfoDatabase
import app.prilatec.temp.model.user.TocItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util.Logger

open class LaterItemViewModel(
    item: TocItem,
    isInSelectionMode: StateFlow<Boolean>,
    database: UserInfoDatabase
) :
    ScpListItemViewModel(
        item,
        isInSelectionMode,
        database,
    ) {
    override val iconName = "gmr_delete_outline"
    /**
     * Replaces the base class's label, which watches the read-later table.
     */
    override val label: StateFlow<CharSequence> = MutableStateFlow("DELETE")

    override fun toggleReadLater(v: View, scp: TocItem) {
        viewModelScope.launch {
            laterDao.deleteByLink(scp.link)
            Logger.e(this,"scp item","delete read later")
        }
    }
}

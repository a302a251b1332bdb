/*
 * Row view model for the favourites list: it keeps the base row's data but shows a delete icon and
 * a fixed label, and its click removes the row's link from the favourites table instead of
 * toggling read later.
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

class FavoriteItemViewModel(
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
     * A constant flow, so this label never changes.
     */
    override val label: StateFlow<CharSequence> = MutableStateFlow("DELETE")

    override fun toggleReadLater(v: View, scp: TocItem) {
        viewModelScope.launch {
            database.favouriteDao().deleteFavourite(scp.link)
            Logger.e(this,"scp item","delete fav")
        }
    }
}

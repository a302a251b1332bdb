/*
 * Backs one row of a TOC list with the rating and discussion counts as text, an icon name and a
 * label watched from the read-later table. A row click toggles the entry there, and the label
 * follows by itself because it observes the same link. Subclasses replace the icon, label and
 * click action.
 */
package category

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prilatec.temp.data.local.databases.UserInfoDatabase
import app.prilatec.temp.model.Identifiable
import app.prilatec.temp.model.user.ReadLater
import app.prilatec.temp.model.user.TocItem
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.util.Logger
import app.navigation.FlowSharing.stopTimeout

open class ScpListItemViewModel(
    val item: TocItem,
    val isInSelectionMode: StateFlow<Boolean>,
    open val database: UserInfoDatabase
) :
    ViewModel(),
    Identifiable {
    override fun getIdentity(): Any = item.identity

    open val laterDao = database.readLaterDao()
    open val iconName = "gmr_bookmark_outline"
    /**
     * Starts as an empty string until the first lookup arrives, and keeps the upstream collected
     * as stopTimeout sets.
     */
    open val label: StateFlow<CharSequence> =
        laterDao.observeByLink(item.link)
            .distinctUntilChanged()
            .map{
                // A null row means the link isn't saved, so the label offers saving; otherwise it
                // offers undo.
                if(it == null){
                    "READ LATER"
                }else{
                    "UNDO SAVE "
                }
            }
            .stateIn(viewModelScope, stopTimeout, "")

    val rateText = item.rate.toString()
    val discussText = item.discuss.toString()
    val subtitle = ""

    // The names the row's binding reads these under.
    fun iconName(): String = iconName
    fun label(): StateFlow<CharSequence> = label
    val disc: String
        get() = discussText
    val rating: String
        get() = rateText
    val info: String
        get() = subtitle
    /**
     * Any row click toggles read later, or runs a subclass's override.
     */
    fun onItemClick(v: View, scp: TocItem) = toggleReadLater(v, scp)

    /** The row's TOC entry, as the list item reads it. */
    @JvmField
    val tocItem: TocItem = item
    open fun toggleReadLater(v: View, scp: TocItem) {
        viewModelScope.launch {
            // Example: the link is absent, so a click inserts it and the label becomes UNDO SAVE;
            // a second click deletes it and the label returns to READ LATER.
            if (laterDao?.getByLink(scp.link) != null){
                laterDao.deleteByLink(scp.link)
                Logger.e(this,"scp item","undo read later")
            }else{
                laterDao.insert(
                    ReadLater(
                        link = scp.link,
                        title = scp.title,
                    )
                )
                Logger.e(this,"scp item","save read later")
            }

        }
    }

}

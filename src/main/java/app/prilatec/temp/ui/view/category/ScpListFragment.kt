/*
 * Shows one range of entries of a given type as a list whose rows can be multi-selected. loadData
 * reads the type, start and end from the navigation arguments. It starts the view model's
 * observeList and returns the DAO's range flow, with each row wrapped in a ScpDescribeItem. Every
 * row gets its own ScpListItemViewModel that shares the fragment's multiSelectFlow. Selection mode
 * can be entered from the toolbar action or from a click on a card. The selection panel's bookmark
 * action launches AddLaterCoroutine.
 */
package app.prilatec.temp.ui.view.category

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskListBinding
import app.databinding.UserCardBinding
import app.dao.ReadLaterDao
import app.prilatec.scp.R
import app.prilatec.temp.data.local.databases.UserInfoDatabase
import common.BaseListFragment
import common.ScpListArgs
import category.ScpListItemViewModel
import category.AddLaterCoroutine
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import common.observeList
import home.ScpDescribeItem
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ScpListFragment : BaseListFragment() {
    /**
     * This is read inside the map lambda of loadData on every emission, so it must be assigned
     * before the first list arrives, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var userInfoDatabase: UserInfoDatabase
    lateinit var laterDao : ReadLaterDao
    private val viewModel:ScpListViewModel by viewModels()

    /**
     * Supplies scpType, start and end, which are all read by loadData.
     */
    val args: ScpListArgs by navArgs()

    /**
     * Overrides the base flag with true for this list.
     */
    override var multiSelectEnabled: Boolean = true
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.multi_select, menu)
    }

    /**
     * Only the multi-select action is consumed; any other item returns false so that other
     * handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_multi_selection -> {
                // No row position is passed here, unlike the card click, which passes the clicked
                // position.
                toggleMultiSelection(position = null)
                true
            }

            else ->
                false
        }
    }
    override fun onViewCreated(binding: TaskListBinding, savedInstanceState: Bundle?) {
        super.onViewCreated(binding, savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the multi_select menu never shows.
        setHasOptionsMenu(true)

        // Starts multi-selection from a click on the card container while selection mode is off
        val selectionListener = object : ClickEventHook<ScpDescribeItem>() {
            // The hook attaches only to the container of rows bound with UserCardBinding; any
            // other holder falls back to the default view from super.
            override fun onBind(holder: RecyclerView.ViewHolder): View? =
                when (holder) {
                    is BindingViewHolder<*> -> when (val itemBinding = holder.binding) {
                        is UserCardBinding -> itemBinding.container
                        else -> super.onBind(holder)
                    }

                    else -> super.onBind(holder)
                }

            override fun onClick(
                view: View,
                position: Int,
                adapter: FastAdapter<ScpDescribeItem>,
                item: ScpDescribeItem
            ) {
                // The click switches selection on; once selection is on, it is left to the
                // selection itself.
                if (!multiSelectFlow.value) {
                    toggleMultiSelection(position)
                    true
                } else {
                    false
                }
            }
        }
        // The hook takes effect only once it is registered on fastAdapter.
        fastAdapter.addEventHook(selectionListener)
    }


    override fun loadData(): Flow<List<ScpDescribeItem>> {
         val scpType = args.scpType
         val start = args.start
        // A negative end means no cap, so -1 becomes Int.MAX_VALUE.
        val end = args.end.run { if (this < 0) Int.MAX_VALUE else this }

        // This runs in the view model's scope alongside the returned flow and is not awaited; each
        // call to loadData launches it again.
        viewModel.viewModelScope.launch {
             viewModel.observeList(scpType,start,end)
        }

        // For example, start 0 and end -1 query observeRange(scpType, 0, Int.MAX_VALUE).
        return viewModel.tocDao
            .observeRange(scpType,start,end)
            .map { list ->
                if (list.isEmpty()) {
                    // An empty query result maps straight to an empty list, with no item view
                    // models built.
                    emptyList<ScpDescribeItem>()
                } else {
                 // Item view models are rebuilt on every emission, and all of them share one
                 // multiSelectFlow, so a change in selection mode reaches every row.
                 list.map { tocItem ->
                     val itemViewModel = ScpListItemViewModel(tocItem, multiSelectFlow,userInfoDatabase)
                          ScpDescribeItem(this@ScpListFragment,itemViewModel)
                    }

            }
        }
    }
    override fun onSelectionPanelItemSelected(item: MenuItem?): Boolean {
        // A null item ends the method with false through the elvis return.
        return when (item?.itemId ?: return false) {
            R.id.action_multi_selection_panel_bookmark -> {
                // The handler returns true at once without waiting for AddLaterCoroutine to finish.
                lifecycleScope.launch {
                    AddLaterCoroutine( this@ScpListFragment)
                }
                true
            }
            else -> false
        }
    }

    /**
     * This is the menu resource that is inflated into the multi-selection panel.
     */
    override val multiSelectionPanelMenu: Int
        get() = R.menu.multi_selection_panel

    companion object {
        const val INITIAL_OFFSET = 0
    }
}

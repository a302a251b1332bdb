/*
 * Shows read history as a list of title items, each followed by that date's entries. loadData
 * wraps the DAO's history flow in GroupedFlow. For each list the DAO emits, GroupingCollector
 * groups the entries by the fragment's formatted view time and looks up each link in the toc DAO.
 * It then sends one flat list downstream. The lookups run in the fragment's lifecycleScope, and
 * the delete menu action launches deleteHistory in that same scope.
 */
package app.prilatec.temp.ui.view.later

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.dao.ReadHistoryDao
import app.later.ui.HistoryFragmentBase
import app.later.ui.LaterTitleItem
import app.later.ui.deleteHistory
import app.prilatec.scp.R
import app.prilatec.temp.model.user.ReadHistory
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import home.ScpDescribeItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import category.HistoryItemViewModel

class HistoryFragment : HistoryFragmentBase() {
    /**
     * Must be assigned before loadData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyDao: ReadHistoryDao
    override var selectable: Boolean = false
    /**
     * Each call returns a new cold flow, so the DAO's flow is only collected once the returned
     * flow is collected.
     */
    override fun loadData(): Flow<List<AbstractBindingItem<*>>> = GroupedFlow(historyDao.getAllHistory(), this)

    /**
     * Collecting this flow collects the upstream through a GroupingCollector, so each history list
     * emitted upstream yields exactly one item list downstream.
     */
    class GroupedFlow(private val upstream: Flow<List<ReadHistory>>, private val fragment: HistoryFragment) : Flow<List<AbstractBindingItem<*>>> {
        class GroupingCollector(
            private val collector: FlowCollector<List<AbstractBindingItem<*>>>,
            private val fragment: HistoryFragment
        ) : FlowCollector<List<ReadHistory>> {
            // Groups the history by formatted view time; each group starts with a title item
            override suspend fun emit(value: List<ReadHistory>) {
                // groupBy keeps keys in first-seen order and entries in input order; e.g. entries
                // dated A, B, A give groups A:[1st, 3rd] then B:[2nd].
                value.groupBy {fragment.dateFormat.format(it.viewTime)}.run {
                    val result = mutableListOf<AbstractBindingItem<*>>()
                    for((date, histories) in this) {
                        // Lookups run concurrently. awaitAll keeps histories' order, and history
                        // whose link has no toc entry is dropped.
                        val dataList = histories.map { readHistory ->
                            fragment.lifecycleScope.async {
                                fragment.tocDao.getByLink(readHistory.link)?.let {
                                    ScpDescribeItem(fragment, HistoryItemViewModel(it, fragment.selectionMode, fragment.userInfoDatabase))
                                }
                            }
                        }.awaitAll().filterNotNull()
                        // The title is added even when every lookup in the group returned null,
                        // leaving a group with only its header.
                        result.addAll(listOf(LaterTitleItem(date)) + dataList)
                    }
                    // Emits once, after all groups are built; an empty history list emits an empty
                    // list.
                    collector.emit(result)
                }
            }

        }
        override suspend fun collect(collector: FlowCollector<List<AbstractBindingItem<*>>>) {
            upstream.collect(GroupingCollector(collector, fragment))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return item?.let {
            when(it.itemId) {
                R.id.action_multi_selection_panel_delete -> {
                    // Deletion runs asynchronously, so true is returned before deleteHistory
                    // finishes.
                    lifecycleScope.launch {
                        deleteHistory()
                    }
                    true
                }
                else -> super.onMenuItemSelected(it)
            }
        } ?: false
    }
}

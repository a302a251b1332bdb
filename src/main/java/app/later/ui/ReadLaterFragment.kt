/*
 * Shows the read-later entries as adapter items grouped by the month and day they were viewed,
 * with a title item heading each group. The source flow from laterDao is wrapped so that each
 * emitted list is regrouped, each entry's link is resolved through tocDao concurrently, and the
 * finished list is passed downstream. The options menu starts selection, and the selection panel's
 * delete action launches a coroutine on the lifecycle scope.
 */
package app.later.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.prilatec.scp.R
import app.prilatec.temp.data.local.databases.UserInfoDatabase
import app.prilatec.temp.model.user.ReadLater
import app.dao.ReadLaterDao
import app.dao.TocDao
import app.databinding.TaskListBinding
import home.ScpDescribeItem
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import category.LaterItemViewModel

open class ReadLaterFragment : InjectableFragmentBase<AbstractBindingItem<*>>() {

    /**
     * The formatted text is the grouping key, so "MMMM dd" leaves out the year and entries viewed
     * on the same month and day in different years fall into one group.
     */
    val dateFormat = SimpleDateFormat("MMMM dd", Locale.getDefault())

    override fun initBinding(binding: TaskListBinding, savedInstanceState: Bundle?) {
        super.initBinding(binding, savedInstanceState)
        // Without this call the fragment's options menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    @Inject
    lateinit var userInfoDatabase: UserInfoDatabase

    @Inject
    lateinit var laterDao: ReadLaterDao

    @Inject
    lateinit var tocDao: TocDao

    override var selectable: Boolean = false
    override fun showsSelectionPanel(): Boolean =
        true

    override fun getItemsFlow(): Flow<List<AbstractBindingItem<*>>> =
        GroupedItemsFlow(laterDao.observeAll())

    private inner class GroupedItemsFlow(
        private val source: Flow<List<ReadLater>>
    ) : Flow<List<AbstractBindingItem<*>>> {

        override suspend fun collect(collector: FlowCollector<List<AbstractBindingItem<*>>>) {
            // Each collection of this wrapper starts its own collection of the source, and every
            // list the source emits is regrouped in full.
            source.collect(GroupingCollector(collector))
        }

        private inner class GroupingCollector(
            private val collector: FlowCollector<List<AbstractBindingItem<*>>>,
        ) : FlowCollector<List<ReadLater>> {

            // Groups the entries by view date, each group headed by a title item
            override suspend fun emit(value: List<ReadLater>) {
                // groupBy keeps keys in first-seen order, so groups follow the order of the source
                // list.
                val groups = value.groupBy {
                    dateFormat.format(it.viewTime)
                }

                collector.emit(groups.flatMap { (date, list) ->
                    listOf(LaterTitleItem(date)) + list.map {
                        // Lookups for one group run concurrently and awaitAll keeps their order;
                        // entries with no match yield null and are dropped, while the group's
                        // title item is still emitted.
                        lifecycleScope.async {
                            tocDao.getByLink(it.link)?.let { item ->
                                ScpDescribeItem(
                                    this@ReadLaterFragment,
                                    LaterItemViewModel(item, selectionState, userInfoDatabase)
                                )
                            }
                        }
                    }.awaitAll().filterNotNull()
                })
            }
        }
    }

    override fun getMenuId(): Int = R.menu.multi_selection_panel_delete
    /**
     * Returning false for other ids leaves them unhandled here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_multi_selection_panel_delete -> {
                lifecycleScope.launch(block = DeleteLaterCoroutine(this@ReadLaterFragment, null))
            }
            else -> return false
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.multi_select, menu)

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_multi_selection -> {
                selectItem(null)
                true
            }
            else -> false
        }
}

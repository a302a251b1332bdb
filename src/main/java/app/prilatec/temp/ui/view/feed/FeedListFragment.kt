/*
 * Shows a list screen whose key and title come from navigation arguments. getItemsFlow launches
 * GetListCoroutine in the view model's scope and returns a flow over the entry stored in uiDao
 * under that key. Each TocItem in it becomes a ScpDescribeItem backed by the injected user
 * database.
 */
package app.prilatec.temp.ui.view.feed

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.dao.FavouriteDao
import app.dao.ReadLaterDao
import app.dao.TocDao
import app.data.withLoading
import app.databinding.TaskListBinding
import app.feed.FeedListFragmentArgs
import app.feed.HiltFragment
import app.prilatec.temp.data.local.databases.UserInfoDatabase
import app.prilatec.temp.model.user.TocItem
import app.prilatec.temp.ui.view.home.FeedListViewModel
import dagger.hilt.android.AndroidEntryPoint
import home.ScpDescribeItem
import home.TocFlow
import home.GetListCoroutine
import category.ScpListItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedListFragment : HiltFragment<ScpDescribeItem>() {
	@Inject
	lateinit var userInfoDatabase: UserInfoDatabase

	@Inject
	lateinit var laterDao: ReadLaterDao
	@Inject
	lateinit var tocDao: TocDao
	@Inject
	lateinit var favouriteStore: FavouriteDao

	private val viewModel by viewModels<FeedListViewModel>()

	/**
	 * Also decides showsSelectionPanel, and starts true.
	 */
	var autoLoad=true
	override fun showsSelectionPanel() = autoLoad


    private val navArgs by navArgs<FeedListFragmentArgs>()

	override fun initBinding(binding: TaskListBinding, savedInstanceState: Bundle?) {
		super.initBinding(binding, savedInstanceState)
		setTitle(navArgs.title)
	}

	override fun getItemsFlow(): Flow<List<ScpDescribeItem>>
		{
			val name = navArgs.name
			// Launched in viewModelScope, so the load keeps running across view recreation; each
			// call to getItemsFlow starts another load.
			viewModel.viewModelScope.launch {
				GetListCoroutine(
					Dispatchers.Main,
					viewModel.loadingState,
					viewModel.uiDao,
					name,
					viewModel,
					name
				)
			}

			// The DAO flow passes through withLoading with the shared loadingState, then nulls are
			// skipped and equal repeats dropped. selectionMode is read when each emission is
			// mapped, not once when the flow is built.
			return TocFlow(viewModel.uiDao.findByKey(name).withLoading(viewModel.loadingState).filterNotNull().distinctUntilChanged()).map { item ->
				item.map <TocItem,ScpDescribeItem> {
					ScpDescribeItem(this@FeedListFragment,
						ScpListItemViewModel(it, selectionMode, userInfoDatabase))
				}
			}
		}
}

/*
 * Lists the favourites stored in one box, chosen by the navigation arguments, and offers deleting
 * that box from the options menu. Deletion goes through a confirmation dialog whose OK button is
 * handled by BoxDeleteClickListener. Each emission of the box's favourites is turned into list
 * items by looking up every link in tocDao concurrently.
 */
package app.prilatec.temp.ui.view.later

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.prilatec.scp.R
import app.prilatec.temp.data.local.databases.UserInfoDatabase
import app.dao.FavouriteDao
import app.dao.TocDao
import app.databinding.TaskListBinding
import home.ScpDescribeItem
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.later.ui.BoxDeleteClickListener
import app.later.ui.DismissClickListener
import app.later.ui.FavoriteBoxListFragmentArgs
import app.later.ui.FavoriteBoxListFragmentBase
import category.FavoriteItemViewModel

class FavoriteBoxListFragment: FavoriteBoxListFragmentBase<ScpDescribeItem>() {
    /**
     * navArgs reads the fragment's arguments lazily. boxId selects the data and title names the
     * screen.
     */
    val args: FavoriteBoxListFragmentArgs by navArgs()

    var refreshing: Boolean = false

    override var selectable: Boolean = true

    @Inject
    lateinit var userInfoDatabase: UserInfoDatabase

    @Inject
    lateinit var favouritesDao: FavouriteDao

    @Inject
    lateinit var tocDao: TocDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the delete action does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.delete_folder, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_delete_folder -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.folder_delete)
                    .setPositiveButton(R.string.ok, BoxDeleteClickListener(this))
                    .setNegativeButton(R.string.cancel, DismissClickListener.INSTANCE)
                    .create()
                    .show()
                // Returning true marks the delete action as handled. Any other menu item returns
                // false and is not consumed.
                true
            }
            else -> false
        }

    override fun onViewBound(binding: TaskListBinding, savedInstanceState: Bundle?) {
        super.onViewBound(binding, savedInstanceState)
        setTitle(args.title)
    }

    private fun deleteBox() {
    }

    /**
     * Each favourite gets its own async lookup in lifecycleScope. awaitAll keeps the input order,
     * and favourites whose link has no tocDao entry are dropped: three favourites with one unknown
     * link give two items.
     */
    override fun loadData(): Flow<List<ScpDescribeItem>> =
        favouritesDao.getFavouritesInBox(args.boxId).map {
            it.map {
                lifecycleScope.async {
                    val model = tocDao.getByLink(it.link)
                    if (model == null)
                        return@async null
                    // Each item is built with the selectionMode value current at the moment it is
                    // created.
                    ScpDescribeItem(this@FavoriteBoxListFragment, FavoriteItemViewModel(model, selectionMode, userInfoDatabase))
                }
            }.awaitAll().filterNotNull()
        }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

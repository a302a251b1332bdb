/*
 * Shows the saved boxes as a list whose entries can be reordered by dragging. loadData turns each
 * emission of favouritesDao.getAllBoxes into one list item per box. In onViewBound, a touch-down
 * event hook hands the touched row to touchHelper, which starts the drag. TouchCallback then keeps
 * each move inside the span of box rows and shifts rows one step at a time. The drop and the lift
 * and flatten of the row are handled by the same callback.
 */
package app.prilatec.temp.ui.view.later

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.prilatec.temp.model.user.CollectionListItem
import app.dao.FavouriteDao
import app.databinding.TaskListBinding
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.drag.SimpleDragCallback
import decoration.addItemSpacing
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.later.ui.CollectionListItemModel
import app.later.ui.CollectionsFragmentBase
import app.later.ui.TouchDownListener
import util.dpToPx
import util.dpToPxF

class CollectionsFragment: CollectionsFragmentBase<CollectionListItemModel>() {
    @Inject
    lateinit var favouritesDao: FavouriteDao
    /**
     * Set later in onViewBound than the event hook that reads it, but it is read only when a touch
     * arrives, and by then it is set.
     */
    private lateinit var touchHelper: ItemTouchHelper

    override fun onViewBound(binding: TaskListBinding, savedInstanceState: Bundle?) {
        super.onViewBound(binding, savedInstanceState)
        TouchDownListener {
            // If no view holder is laid out for the given position, the touch is ignored and no
            // drag starts.
            val touched = binding.recyclerView.findViewHolderForAdapterPosition(it)?: return@TouchDownListener
            this.touchHelper.startDrag(touched)
        }.apply {
            fastAdapter.addEventHook(this)
        }
        binding.recyclerView.addItemSpacing(dpToPx(1))
        // SimpleDragCallback forwards move, drop and start/stop events to TouchCallback. Setting
        // the swipe directions to 0 turns off swipe, so rows can only be dragged.
        this.touchHelper = ItemTouchHelper(SimpleDragCallback(
            TouchCallback()
        ).apply {
            setDefaultSwipeDirs(0)
        }).apply {
            attachToRecyclerView(binding.recyclerView)
        }
    }

    /**
     * Re-emits whenever the DAO flow does. Each box keeps only its name, and the other two fields
     * of CollectionListItem are empty strings.
     */
    override fun loadData(): Flow<List<CollectionListItemModel>> =
        favouritesDao.getAllBoxes().map {
            it.map {
                CollectionListItemModel(
                    this,
                    CollectionListItem(it.name, "", "")
                )
            }
        }

    inner class TouchCallback: ItemTouchCallback {
        override fun itemTouchOnMove(position: Int, targetPosition: Int): Boolean {
            // firstSub and lastSub are the indices of the first and last CollectionListItemModel
            // in the adapter. If there are none, both stay -1 and every move is refused below.
            var firstSub = -1
            for (i in itemAdapter.adapterItems.indices) {
                if (itemAdapter.adapterItems[i] is CollectionListItemModel) {
                    firstSub = i
                    break
                }
            }
            var lastSub = -1
            for (i in itemAdapter.adapterItems.indices.reversed()) {
                if (itemAdapter.adapterItems[i] is CollectionListItemModel) {
                    lastSub = i
                    break
                }
            }
            // A target outside the span of box rows is refused, so rows of other types around the
            // span never change place.
            if (targetPosition !in firstSub..lastSub) {
                return false
            }
            // The dragged row travels by swaps with its neighbours. For example, with position 2
            // and target 5, the moves are 3→2, 4→3 and 5→4, which leaves the dragged row at 5 and
            // each row in between one step up.
            if (position < targetPosition) {
                var i = position + 1
                if (i <= targetPosition) {
                    while (true) {
                        itemAdapter.move(i, i - 1)
                        if (i == targetPosition) break
                        ++i
                    }
                }
            } else {
                // Mirror of the downward case. If position equals targetPosition, this branch
                // runs, makes no move and still reports the move as accepted.
                var i = position - 1
                if (targetPosition <= i) {
                    while (true) {
                        itemAdapter.move(i, i + 1)
                        if (i == targetPosition) break
                        --i
                    }
                }
            }
            return true
        }

        override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
            // The new order is not persisted
            CoroutineScope(Dispatchers.IO).launch {
            }
        }

        override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
            // The item is lifted while held and flattened again in itemTouchStopDrag.
            viewHolder.itemView.elevation = dpToPxF(8)
        }

        override fun itemTouchStopDrag(viewHolder: RecyclerView.ViewHolder) {
            viewHolder.itemView.elevation = 0f
        }

    }
}

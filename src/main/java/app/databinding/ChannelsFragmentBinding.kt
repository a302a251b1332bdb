/*
 * Binds a channel list screen to a ChannelsViewModel whose values arrive as StateFlows. Each flow,
 * the view model itself and a full invalidation own one bit in pendingFlags. setViewModel,
 * invalidateAll and the flow change handlers set bits under the lock and request a rebind.
 * executeBindings then takes and clears the bits, re-registers and reads only the flows whose bits
 * are set, and writes each view under the same mask that produced its value. RefreshListener is
 * created lazily during binding and passes pull-to-refresh gestures back to the view model.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prilatec.scp.R
import app.prilatec.temp.model.ChannelItem
import app.prilatec.temp.ui.ScrollChildSwipeRefreshLayout
import app.prilatec.temp.ui.channels.ChannelsViewModel
import channels.ChannelAdapter
import kotlinx.coroutines.flow.StateFlow

/**
 * The ten casts pick views out of the array filled by mapBindings, by slot index rather than by
 * position in the layout; 7 matches the seven flow slots, 0 to 6, that onFieldChange and
 * executeBindings use.
 */
class ChannelsFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: android.view.View,
    bindings: Array<out Any?>
) :
    app.databinding.ChannelsBinding(bindingComponent, view, 7,
        bindings[4] as TextView?,
        bindings[0] as ConstraintLayout?,
        bindings[3] as TextView?,
        bindings[7] as ImageView?,
        bindings[6] as LinearLayout?,
        bindings[8] as TextView?,
        bindings[1] as ScrollChildSwipeRefreshLayout?,
        bindings[9] as RelativeLayout?,
        bindings[2] as LinearLayout?,
        bindings[5] as RecyclerView?) {
    /**
     * Reused across rebinds: executeBindings creates it once and only swaps its view model when
     * the model bit or the invalidation bit is set.
     */
    @JvmField
    var refreshListener: RefreshListener? = null
    /**
     * Bits 0x1 to 0x40 are flow slots 0 to 6, 0x80 is a new view model and 0x100 is a full
     * invalidation; the -1 start value is overwritten with 0x100 in init.
     */
    var pendingFlags: Long = -1

    /**
     * Ten slots are mapped; sViewsWithIds places the view with id tasks_container_layout at index
     * 9.
     */
    constructor(bindingComponent: DataBindingComponent?, view: android.view.View) :
        this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds))

    /**
     * Clears the tag on each bound view and stores this binding on the root under R.id.dataBinding
     * so it can be looked up from the view.
     */
    init {
        title.setTag(null)
        header.setTag(null)
        emptyText.setTag(null)
        icon.setTag(null)
        emptyContainer.setTag(null)
        count.setTag(null)
        refreshLayout.setTag(null)
        errorContainer.setTag(null)
        list.setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 0x100 is included in every mask in executeBindings, so the first pass binds every
            // view.
            pendingFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Only variable id 7, the view model, is accepted; any other id returns false so the caller
     * knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            setViewModel(variable as ChannelsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x80, which every mask in executeBindings includes, so a new model re-registers all
     * seven flows and rebinds all views.
     */
    override fun setViewModel(viewModel: ChannelsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            pendingFlags = pendingFlags or 0x80L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x100L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return pendingFlags != 0L
        }
    }

    /**
     * localFieldId is the slot passed to updateStateFlowRegistration, for example titleResFlow at
     * slot 1 routes to onChangeTitleRes and sets 0x2; unknown slots return false and set nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeRefreshing(`object` as StateFlow<*>?, fieldId)
            }
            1 -> {
                return onChangeTitleRes(`object` as StateFlow<*>?, fieldId)
            }
            2 -> {
                return onChangeVisibleItems(`object` as StateFlow<*>?, fieldId)
            }
            3 -> {
                return onChangeEmptyIconRes(`object` as StateFlow<*>?, fieldId)
            }
            4 -> {
                return onChangeEmptyTextRes(`object` as StateFlow<*>?, fieldId)
            }
            5 -> {
                return onChangeCountLabel(`object` as StateFlow<*>?, fieldId)
            }
            6 -> {
                return onChangeIsEmpty(`object` as StateFlow<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the whole flow value, marks the slot dirty; returning true lets
     * the base class schedule a rebind.
     */
    private fun onChangeRefreshing(refreshing: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeTitleRes(titleRes: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVisibleItems(visibleItems: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyIconRes(emptyIconRes: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyTextRes(emptyTextRes: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeCountLabel(countLabel: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeIsEmpty(isEmpty: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Copying and zeroing the flags inside the lock means a change arriving while views are
     * written sets fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        var pending: Long
        synchronized(this) {
            pending = pendingFlags
            pendingFlags = 0
        }
        val model = viewModel
        val refreshing: Boolean
        val emptyIcon: Drawable?
        val items: List<ChannelItem>?
        val titleText: String?
        val emptyVisibility: Int
        val contentVisibility: Int
        var listener: RefreshListener?
        val emptyText: String?
        val countLabel: String?
        if ((0x1ffL and pending) != 0L) {
            // 0x181 is the refreshing bit plus the model and invalidation bits; re-registering
            // slot 0 replaces the old model's flow, and a null model gives a null flow, which
            // safeUnbox turns into false.
            if ((pending and 0x181L) != 0L) {
                val refreshingFlow: StateFlow<Boolean>? = model?.refreshing
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, refreshingFlow)
                refreshing = ViewDataBinding.safeUnbox(refreshingFlow?.value)
            } else {
                refreshing = false
            }
            // With a null model the listener stays null, and the write under the same 0x180 mask
            // clears the refresh layout's listener.
            if ((pending and 0x180L) != 0L && model != null) {
                listener = refreshListener
                if (listener == null) {
                    listener = RefreshListener()
                    refreshListener = listener
                }
                listener.viewModel = model
            } else {
                listener = null
            }
            if ((pending and 0x182L) != 0L) {
                val titleResFlow: StateFlow<Int>? = model?.titleResFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, titleResFlow)
                val resId = ViewDataBinding.safeUnbox(titleResFlow?.value)
                // A resource id of 0 is never valid, so it yields null text instead of a lookup; a
                // null model also gives 0 here.
                titleText = if (resId == 0) null else root.context.getString(resId)
            } else {
                titleText = null
            }
            // A null items value is what the list step at the end uses to skip submitting a list.
            if ((pending and 0x184L) != 0L) {
                val visibleItemsFlow: StateFlow<List<ChannelItem>>? = model?.visibleItems
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, visibleItemsFlow)
                if (visibleItemsFlow != null) {
                    items = visibleItemsFlow.value
                } else {
                    items = null
                }
            } else {
                items = null
            }
            if ((pending and 0x188L) != 0L) {
                val emptyIconResFlow: StateFlow<Int>? = model?.emptyIconResFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, emptyIconResFlow)
                val resId = ViewDataBinding.safeUnbox(emptyIconResFlow?.value)
                val context = root.context
                emptyIcon = if (resId == 0) null else ContextCompat.getDrawable(context, resId)
            } else {
                emptyIcon = null
            }
            if ((pending and 0x190L) != 0L) {
                val emptyTextResFlow: StateFlow<Int>? = model?.emptyTextResFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, emptyTextResFlow)
                val resId = ViewDataBinding.safeUnbox(emptyTextResFlow?.value)
                emptyText = if (resId == 0) null else root.context.getString(resId)
            } else {
                emptyText = null
            }
            if ((pending and 0x1a0L) != 0L) {
                val countLabelFlow: StateFlow<String>? = model?.countLabelFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, countLabelFlow)
                if (countLabelFlow != null) {
                    countLabel = countLabelFlow.value
                } else {
                    countLabel = null
                }
            } else {
                countLabel = null
            }
            // 0x1c0 is the emptiness bit 0x40 plus the model and invalidation bits.
            val isEmptyDirty = pending and 0x1c0L
            if (isEmptyDirty != 0L) {
                val isEmptyFlow: StateFlow<Boolean>? = model?.isEmpty
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, isEmptyFlow)
                val isEmpty = ViewDataBinding.safeUnbox(isEmptyFlow?.value)
                if (isEmptyDirty != 0L) {
                    pending = if (isEmpty) {
                        pending or 0x400L or 0x1000L
                    } else {
                        pending or 0x200L or 0x800L
                    }
                }
                // isEmpty true gives emptyVisibility VISIBLE and contentVisibility GONE, and false
                // gives the reverse, so exactly one of the two containers is shown.
                emptyVisibility = if (isEmpty) View.VISIBLE else View.GONE
                contentVisibility = if (isEmpty) View.GONE else View.VISIBLE
            } else {
                // These zero defaults are never applied, because the write below checks the same
                // 0x1c0 mask that was just found clear.
                contentVisibility = 0
                emptyVisibility = 0
            }
        } else {
            contentVisibility = 0
            refreshing = false
            emptyText = null
            titleText = null
            emptyIcon = null
            emptyVisibility = 0
            countLabel = null
            listener = null
            items = null
        }
        // Each write repeats the mask that computed its value, so views whose inputs did not
        // change are left untouched.
        if ((pending and 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(count, countLabel)
        }
        if ((pending and 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, emptyText)
        }
        if ((0x188L and pending) != 0L) {
            icon.setImageDrawable(emptyIcon)
        }
        if ((0x1c0L and pending) != 0L) {
            emptyContainer.visibility = emptyVisibility
            errorContainer.visibility = contentVisibility
        }
        if ((0x182L and pending) != 0L) {
            TextViewBindingAdapter.setText(title, titleText)
        }
        // Runs before isRefreshing is set, so the listener matches the current model by the time
        // the refresh state is shown.
        if ((pending and 0x180L) != 0L) {
            refreshLayout.setOnRefreshListener(listener)
        }
        if ((pending and 0x181L) != 0L) {
            refreshLayout.isRefreshing = refreshing
        }
        // A null item list leaves the adapter's current list in place. The adapter must already be
        // a ChannelAdapter, or the cast throws.
        if ((pending and 0x184L) != 0L) {
            val listView = this.list
            if (items != null) {
                val adapter = listView.adapter
                (adapter as ChannelAdapter).submitList(items)
            }
        }
    }

    /**
     * onRefresh relies on executeBindings having set viewModel before the listener is attached to
     * the layout; the !! throws if it is used unattached.
     */
    class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        @JvmField
        var viewModel: ChannelsViewModel? = null

        override fun onRefresh() {
            val model = viewModel!!
            // Passes the repository's current refreshing value into refresh, read at the moment of
            // the gesture.
            model.refresh(model.repository.refreshing.value)
        }
    }

    /**
     * The one view found by its id instead of by a tag, mapped to slot index 9.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tasks_container_layout, 9)
        }
    }
}

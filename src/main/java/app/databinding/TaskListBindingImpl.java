/*
 * Shows or hides task list views according to three StateFlow<Boolean> variables. Each setter
 * registers its flow in a numbered observer slot, sets a dirty bit and requests a rebind. When a
 * registered flow emits, onFieldChange maps the slot to the same bit. executeBindings takes and
 * clears the bits under the lock, then for each dirty group reads the flow's current value,
 * negates it, and passes the result to ViewAdapters.setGone for the matching views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;
import ext.ViewAdapters;
import kotlinx.coroutines.flow.StateFlow;

public class TaskListBindingImpl extends TaskListBinding  {

    /**
     * Views found by id: list 5, empty icon 6, progress bar 7. Indices 0 to 4 are the views
     * located without an id entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.no_tasks_icon, 6);
        sViewsWithIds.put(R.id.loading_progress, 7);
    }
    public TaskListBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives the flows slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.bottomAppBar.setTag(null);
        this.coordinator.setTag(null);
        this.fab.setTag(null);
        this.emptyContainer.setTag(null);
        this.errorContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 is the full-refresh bit; it makes every group below run on the first pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): enabled
        flag 2 (0x4L): empty
        flag 3 (0x8L): all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<Boolean> loading = this.loading;
        StateFlow<Boolean> enabled = this.enabled;
        StateFlow<Boolean> empty = this.empty;
        boolean notEmpty = false;
        // 0x9 is loading (0x1) or full refresh (0x8). For example, a loading emission sets 0x1:
        // 0x1 & 0x9 is 1, so this group runs, while 0x1 & 0xa and 0x1 & 0xc are 0, so the other
        // groups are skipped.
        long loadingDirty = 0x9L & dirtyFlags;
        // A null flow or a null value unboxes to false, so notLoading becomes true. When this
        // group is clean, the false default is never passed on.
        boolean notLoading = loadingDirty != 0 ? safeUnbox(Boolean.valueOf(!safeUnbox(loading != null ? loading.getValue() : null)))
                : false;
        long enabledDirty = 0xaL & dirtyFlags;
        boolean notEnabled;
        // 0xa is enabled (0x2) or full refresh (0x8).
        if (enabledDirty != 0) {
            notEnabled = safeUnbox(!safeUnbox(enabled != null ? enabled.getValue() : null));
        } else {
            notEnabled = false;
        }
        long emptyDirty = dirtyFlags & 0xcL;
        // 0xc is empty (0x4) or full refresh. A null flow yields notEmpty true, the same as an
        // empty value of false.
        if (emptyDirty != 0) {
            notEmpty = safeUnbox(!safeUnbox(empty != null ? empty.getValue() : null));
        }
        if (enabledDirty != 0) {
            // The bottom bar and the button share one value, so they are always updated together.
            ViewAdapters.setGone(this.bottomAppBar, notEnabled);
            ViewAdapters.setGone(this.fab, notEnabled);
        }
        if (emptyDirty != 0) {
            ViewAdapters.setGone(this.emptyContainer, notEmpty);
        }
        if (loadingDirty != 0) {
            // The loading flow, not a separate error flag, decides the value passed for the error
            // container.
            ViewAdapters.setGone(this.errorContainer, notLoading);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must equal the slot passed to updateStateFlowRegistration in the matching setter.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabled((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEmpty((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(StateFlow<java.lang.Boolean> Enabled, int fieldId) {
        // Only field id 0 sets the enabled bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(StateFlow<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(StateFlow<java.lang.Boolean> Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 4 and 5 select enabled, loading and empty; each setter passes the same id to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setEnabled((StateFlow<java.lang.Boolean>) variable);
        }
        else if (4 == variableId) {
            setLoading((StateFlow<java.lang.Boolean>) variable);
        }
        else if (5 == variableId) {
            setEmpty((StateFlow<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable StateFlow<Boolean> Enabled) {
        // Puts the new flow in observer slot 1, replacing whatever that slot held, so only the
        // current flow can dirty the enabled bit.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, Enabled);
        this.enabled = Enabled;
        synchronized(this) {
            // Setting the bit as well as registering the flow means its current value is bound on
            // the next pass even if it never emits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setLoading(@Nullable StateFlow<Boolean> Loading) {
        // Slot 0 here matches case 0 in onFieldChange and the loading bit 0x1.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setEmpty(@Nullable StateFlow<Boolean> Empty) {
        // Slot 2 pairs with case 2 in onFieldChange and the empty bit 0x4.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, Empty);
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}

/*
 * Binds a CollectionListItem to a draggable row: the item's title goes to a MaterialTextView and
 * its click listener goes to the root ConstraintLayout. The logo and drag handle are only located,
 * never bound. setItem, reached directly or through setVariable with id 7, stores the item and
 * sets bit 0x1, while the constructor and invalidateAll set bit 0x2. executeBindings copies and
 * clears the flags under the lock, then updates both views if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class DraggableCollectionItemBinding extends CollectionItemBaseBinding {


    /**
     * Maps views that have ids but no binding expression to their slots, so mapBindings can find
     * the logo (slot 2) and the drag handle (slot 3) by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_entry_logo, 2);
        sViewsWithIds.put(R.id.drag_handle, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DraggableCollectionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the title at 1 come from binding tags, and slots 2 and 3
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DraggableCollectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order: drag handle (3), logo
        // (2), then title (1).
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the title carry bindings, so only their tags are cleared.
        this.title.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones field initializer, which ran right after super(...) returned.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mItem is already typed as CollectionListItem here, so no cast is needed.
        app.prilatec.temp.model.user.CollectionListItem item = mItem;
        android.view.View.OnClickListener itemOnClickListener = null;
        java.lang.String itemTitle = null;

        long dirtyFlagsOrInvalidatedOrExpressions = dirtyFlags & 0x3L;
        if (dirtyFlagsOrInvalidatedOrExpressions != 0) {


            // A null item leaves both locals null: the root's click listener is set to null and
            // the title text is set to null.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.onClickListener
                itemOnClickListener = item.getOnClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(itemOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
            // 7 is the variable id of the bound CollectionListItem
            if (7 == variableId) {
                // Routing through setItem keeps flag setting, notifyPropertyChanged and the rebind
                // request on one path. A value that is not a CollectionListItem throws
                // ClassCastException at this cast.
                setItem((app.prilatec.temp.model.user.CollectionListItem) variableValue);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops a pending 0x1. That is harmless, because 0x2 alone passes the
            // mask and executeBindings reads mItem again.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable app.prilatec.temp.model.user.CollectionListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2. Right after construction this gives 0x3, which the 0x3 mask
            // in executeBindings() accepts.
            this.dirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable checks.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so this never reports a change.
        return false;
    }

    // dirty flag: 0x1 = item changed, 0x2 = full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}

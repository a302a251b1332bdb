/*
 * Binding with no variables for a ConstraintLayout holding two icon-and-label pairs, all found by
 * id, which are passed to IconPairBinding. A single dirty bit marks a pending pass: the
 * constructor and invalidateAll set it, and executeBindings only clears it, so no view is ever
 * changed here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class ReadLaterActionsBinding extends IconPairBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots alternate icon and label: 1 and 3 are the icons, 2 and 4 are the labels, and 0 is
        // the root.
        sViewsWithIds.put(R.id.iv_add_later_icon, 1);
        sViewsWithIds.put(R.id.tv_add_later, 2);
        sViewsWithIds.put(R.id.iv_add_read_icon, 3);
        sViewsWithIds.put(R.id.tv_add_read, 4);
    }

    public ReadLaterActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReadLaterActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts show the superclass takes both ImageViews first (1, 3), then both TextViews
        // (2, 4).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones field initializer with the one bit this binding uses.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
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
            // Reports success for every id, and the value is not stored.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the bit again; hasPendingBindings stays true until the next pass clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the document-list layout into a three-slot array: the root ConstraintLayout at 0,
 * rootLayout at 1 and rv_doc_list at 2. The RecyclerView goes to the TabBinding constructor that
 * leaves pager unset. Variable id 3 supplies an ObservableValue that is stored in pager and
 * observed as local field 0, so both a new value and a change to its content set bit 0x1 and
 * request a rebind. executeBindings reads the held Boolean, negates it and passes the result to
 * FontBindingAdapter.applyFlag on rootLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FontBindingAdapter;

import app.prilatec.scp.R;

import observable.ObservableValue;

public class DocListBindingImpl extends TabBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_doc_list, 2);
    }

    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * Starts with every bit set; the constructor replaces it with 0x2 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public DocListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }
    private DocListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the observed pager value handled in onFieldChange().
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[1];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is the initial full-bind bit and 0x1 the pager-change bit; executeBindings() acts on either
            // through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while binding
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean notPagerValue = false;
        ObservableValue pagerValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Pager stays null until setVariable() sets it, so the null check covers binding before any
            // value arrives.
            pagerValue = (ObservableValue) this.pager;
            // Worked values: a held true gives false and a held false gives true. A null pager or
            // null value unboxes to false and so also gives true.
            notPagerValue = safeUnbox(!safeUnbox((pagerValue != null) ? (Boolean) pagerValue.getValue() : null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs the same way for the initial bind and for a pager change, since both bits fall
            // inside 0x3.
            FontBindingAdapter.applyFlag(this.rootLayout, notPagerValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 that invalidateAll writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, which is enough because executeBindings treats 0x2 and
            // 0x1 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        switch (localFieldId) {
        case 0 :
            // the observed pager value changed
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            ObservableValue pagerValue = (ObservableValue) variable;
            // Moves the local field 0 observation onto the new value, so changes to the old value
            // no longer mark this binding dirty.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, pagerValue);
            this.pager = pagerValue;
            synchronized(this) {
                // Sets the pager-change bit before requestRebind() so the next executeBindings() reapplies the flag to
                // rootLayout.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        // Any other variable id is rejected without touching the flags.
        return false;
    }
}

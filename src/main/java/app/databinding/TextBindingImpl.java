/*
 * Binds the feed article item layout. The static table gives each of the four child view ids a
 * slot, mapBindings fills a five-slot array from the root, and the constructor hands those views
 * to the base class. Nothing else is bound, so executeBindings only clears the dirty flag set by
 * construction and by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class TextBindingImpl extends TextBinding   {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot numbers differ from argument order: rank is slot 3 yet the first view argument.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_feed_item_title, 1);
        VIEWS_WITH_IDS.put(R.id.tv_feed_item_time, 2);
        VIEWS_WITH_IDS.put(R.id.tv_feed_item_rank, 3);
        VIEWS_WITH_IDS.put(R.id.v_feed_divider, 4);
    }

    /**
     * -1 sets every bit; the constructor narrows it to flag 1.
     */
    public long mDirtyFlags = -1L;

    public TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the unmapped root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must stay in the base constructor's order rank, time, title, divider.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Flag 1 stays set until executeBindings() runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    ) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}

/*
 * Binding with no variables for a layout holding a TabLayout and a ViewPager. Both views are found
 * by id and passed to TabPagerBaseBinding. Only one dirty bit is kept: the constructor and
 * invalidateAll set it, and executeBindings clears it without touching any view, so
 * hasPendingBindings returns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class FeedTabsBinding extends TabPagerBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 come from these ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.tab_feed, 1);
        sViewsWithIds.put(R.id.vp_feed, 2);
    }

    public FeedTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FeedTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x1 replaces the all-ones initializer and is the only bit this binding uses.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Nothing is bound, so a pass only clears the flag.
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
            // Returns true for any id, and the value is not stored anywhere.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the bit again only makes hasPendingBindings true until the next pass.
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

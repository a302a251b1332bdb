/*
 * Binds the layout holding tab_later and vp_later, which has no variables or observed fields. The
 * TabLayout and ViewPager are found by id at indices 1 and 2 of a three-slot array, with the root
 * ConstraintLayout at 0. They go to TabBinding's tab constructor, which keeps the ViewPager as
 * pager. The dirty flag only tracks whether a pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.prilatec.scp.R;

import com.google.android.material.tabs.TabLayout;

public class TabLaterBindingImpl extends TabBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tab_later, 1);
        VIEWS_WITH_IDS.put(R.id.vp_later, 2);
    }

    /**
     * Starts with all bits set; the constructor overwrites it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public TabLaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private TabLaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Flag 1 marks the binding pending until executeBindings() clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Binds nothing, so a pass just clears the flag and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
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
            // Restores the pending bit, the same value the constructor sets.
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
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

}

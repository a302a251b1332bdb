/*
 * Binds a side-bar layout to RadioBinding. mapBindings locates four views, the root constraint
 * layout at index 0 and three by id, and the constructor passes the scroll view, radio group and
 * group-list layout up. No variables are bound, so each pass only clears the full-refresh flag.
 * The constructor and invalidateAll set that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;

public class SideBarBindingImpl extends RadioBinding  {

    public long mDirtyFlags = -1L;

    public SideBarBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SideBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the index order: group list 3, radio group 2, scroll
        // view 1.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (android.widget.RadioGroup) bindings[2], (android.widget.ScrollView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Declared after the constructors but filled by a static initializer. That initializer runs
     * when the class loads, before any constructor reads the field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_side_bar, 1);
        sViewsWithIds.put(R.id.ll_side_bar, 2);
        sViewsWithIds.put(R.id.ll_group_list, 3);
    }
}

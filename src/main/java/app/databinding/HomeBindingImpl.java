/*
 * Builds the home screen binding. mapBindings finds five views, the root at index 0 and four more
 * by resource id, and hands them to HomeBinding. With no variables, each pass just clears the
 * dirty flag. The flag lets hasPendingBindings and invalidateAll work the same way as in the other
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.prilatec.scp.R;

public class HomeBindingImpl extends HomeBinding  {

    /**
     * Maps view ids to binding-array indices: pager 1, tabs container 2, drawer image 3, tabs 4.
     * Index 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_pager, 1);
        sViewsWithIds.put(R.id.tabs_container, 2);
        sViewsWithIds.put(R.id.drawer_img, 3);
        sViewsWithIds.put(R.id.home_tabs, 4);
    }
    public HomeBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (app.prilatec.temp.ui.view.LockableViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the root's tag after mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 is the only flag and stands for a full refresh. It stays set, and
            // hasPendingBindings stays true, until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long mDirtyFlags = -1L;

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

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

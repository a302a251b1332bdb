/*
 * Binds the main screen, whose layout includes a child layout with its own binding, stored in
 * appBar. The outer binding has no variables of its own. It keeps one observable slot for the
 * child, marks itself dirty when the child reports a change, and on each pass clears its flag and
 * runs the child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also reach the child, so the two stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.prilatec.scp.R;

public class MainBindingImpl extends MainBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The include sits inside the view at index 1, the scroll view, and
        // its drawer_layout binding is placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.layouts[1] = new String[] {"drawer_layout"};
        sIncludes.indexes[1] = new int[] {2};
        sIncludes.layoutIds[1] = new int[] {R.layout.drawer_layout};
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id: app bar layout at index 3 and toolbar at 4. Index 0 is the drawer
        // root.
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    public MainBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the included binding, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (LanguageSettingsBinding) bindings[2]
            , (app.prilatec.temp.ui.DrawerLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // the included layout's binding reports its changes to this binding
        ViewDataBinding appBarBinding = this.appBar;
        if (appBarBinding != null) {
            setContainedBinding(appBarBinding);
        }
        this.drawer.setTag(null);
        this.scroll.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Calls invalidateAll rather than setting the flag directly, so the child binding is
        // invalidated too.
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags. Without this call it would keep its last values on
        // a full refresh.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending here too.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((LanguageSettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(LanguageSettingsBinding AppBar, int fieldId) {
        // Only field id 0 dirties the parent; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass.
        executeBindingsOn(appBar);
    }
}

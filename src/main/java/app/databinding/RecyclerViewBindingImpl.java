/*
 * Binds a layout whose only mapped view is a RecyclerView, passed to ListHolderBinding as list. No
 * variables are bound: setVariable accepts any id, and executeBindings just clears the single
 * full-refresh flag. The constructor and invalidateAll both set that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.prilatec.scp.R;

public class RecyclerViewBindingImpl extends ListHolderBinding  {

    public long mDirtyFlags = -1L;

    public RecyclerViewBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings with one slot returns the RecyclerView at index 0. The cast happens inside
        // the super call because no statement may run before it.
        super(bindingComponent, root, 0, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        list.setTag(null);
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
}

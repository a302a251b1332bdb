/*
 * Binds a layout made of one RecyclerView. With no id table, mapBindings returns it at index 0 of
 * a one-slot array, and RecyclerBaseBinding stores it as recyclerView. The layout has no variables
 * or observed fields, so the dirty flag only marks a pending pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class ListBindingImpl extends RecyclerBaseBinding {

    public long mDirtyFlags = -1L;

    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 is the only dirty bit; hasPendingBindings() stays true until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flag ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The same value the constructor sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        return true;
    }

}

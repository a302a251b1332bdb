package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class ListBindingImpl extends RecyclerBaseBinding {

    public long mDirtyFlags = -1L;

    public ListBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // One slot and no id map: slot 0 is the recycler view.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 1, null, null));
    }

    private ListBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 is the only dirty bit; i() stays true until e() clears it.
            mDirtyFlags = 1L;
        }
        q();
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        q();
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean u(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

}

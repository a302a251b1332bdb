package home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.prilatec.scp.R;

import kotlin.jvm.internal.Intrinsics;

import collection.CollectionAdapter;

import app.databinding.RecyclerBaseBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

/**
 * List item holding a nested horizontal recycler view.
 */
public final class RecyclerViewItem extends AbstractBindingItem<ViewDataBinding> {
    public final LinearLayoutManager layoutManager;
    public final CollectionAdapter<?> adapter;
    public final int layoutId = R.layout.layout_empty_recycler_view;
    public long id;
    public androidx.recyclerview.widget.RecyclerView boundTo;

    public RecyclerViewItem(LinearLayoutManager layoutManager, CollectionAdapter<?> adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        // The id is the view type id plus 1, so it never equals the value returned by getType.
        this.id = R.id.recycler_view_item + 1L;
    }

    @Override
    public void setIdentifier(long id) {
        this.id = id;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public void bindView(ViewDataBinding viewBinding, List payloads) {
        RecyclerBaseBinding binding = (RecyclerBaseBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The same manager and adapter are reused on every bind. A LinearLayoutManager can be
        // attached to only one RecyclerView at a time.
        // A layout manager serves one list at a time: a rebind into another holder takes it over.
        if (boundTo != null && boundTo != binding.recyclerView) {
            boundTo.setLayoutManager(null);
        }
        boundTo = binding.recyclerView;
        binding.recyclerView.setLayoutManager(this.layoutManager);
        binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layout, parent, false)");
        return (RecyclerBaseBinding) binding;
    }

    @SuppressLint("ResourceType")
    @Override
    public int getType() {
        // The view type is an id resource rather than a layout, hence the lint suppression.
        return R.id.recycler_view_item;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false even for the same instance, so any equality check treats this row as
        // changed.
        return false;
    }
}

/*
 * A RecyclerView adapter for a single layout. setItems replaces the backing list, each holder
 * wraps an inflated data binding, and binding a row sets the item on the layout and applies it at
 * once.
 */
package collection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain adapter binding each item to the layout's data binding as its "item" variable.
 */
public final class CollectionAdapter<T> extends RecyclerView.Adapter<CollectionAdapter.Holder> {
    public final int layoutId;
    /**
     * setItems copies elements into this list, so later changes to the caller's list do not show
     * up here.
     */
    public final List<T> items = new ArrayList<>();

    public CollectionAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setItems(List<? extends T> items) {
        this.items.clear();
        this.items.addAll(items);
        // A full refresh with no diffing, since the whole list was replaced.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // setVariable ignores the value and returns false if the layout declares no variable with
        // this id.
        holder.binding.setVariable(7, items.get(position));
        // Applying the binding now, not on the next frame, keeps a recycled row from briefly
        // showing its previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

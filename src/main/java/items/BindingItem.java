package items;

import androidx.databinding.ViewDataBinding;

import com.mikepenz.fastadapter.binding.BindingViewHolder;

import java.util.List;

import bindings.ItemBinding;
import profile.ProfileItem;

/**
 * A list item whose subclasses name its view type, id, binding and holder; the list adapter reaches
 * them through its own names.
 */
public abstract class BindingItem extends ProfileItem {

    public abstract int getViewType();

    public abstract long getId();

    public abstract void setId(long id);

    public abstract void bind(ItemBinding binding, List payloads);

    @Override
    public abstract ItemBinding createBinding(android.view.LayoutInflater inflater, android.view.ViewGroup parent);

    public ModelViewHolder createViewHolder(ItemBinding binding) {
        return new ModelViewHolder(binding);
    }

    /** How many of the list's span columns the item takes. */
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return getViewType();
    }

    @Override
    public long getIdentifier() {
        return getId();
    }

    @Override
    public void setIdentifier(long identifier) {
        setId(identifier);
    }

    @Override
    public void bindView(ViewDataBinding binding, List<?> payloads) {
        bind((ItemBinding) binding, payloads);
    }

    @Override
    public BindingViewHolder<ViewDataBinding> getViewHolder(ViewDataBinding binding) {
        return createViewHolder((ItemBinding) binding);
    }
}

package items;

import androidx.databinding.ViewDataBinding;

import com.mikepenz.fastadapter.binding.BindingViewHolder;

/** The view holder of a binding item. */
public class ModelViewHolder extends BindingViewHolder<ViewDataBinding> {

    public ModelViewHolder(ViewDataBinding binding) {
        super(binding);
    }
}

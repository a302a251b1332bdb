package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The data binding of one list item's layout. */
public abstract class ItemBinding extends ViewDataBinding {

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

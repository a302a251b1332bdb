/*
 * Abstract data binding base; a concrete subclass supplies the views and implements setData.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import home.DividerModel;

/** The binding of the item_divider layout, which takes its divider model as data. */
public abstract class ItemCardBinding extends ViewDataBinding {

    /**
     * All three values go unchanged to ViewDataBinding.
     */
    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(DividerModel data);
}

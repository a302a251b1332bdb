/*
 * Base binding that keeps one RecyclerView as list and passes the root and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHolderBinding extends ViewDataBinding {
    public ListHolderBinding(Object component, View root, int localFieldCount, RecyclerView list) {
        super(component, root, localFieldCount);
        this.list = list;
    }

    public final RecyclerView list;
}

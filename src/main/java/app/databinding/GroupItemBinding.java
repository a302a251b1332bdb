/*
 * Base for the group row binding; of the two views its constructor receives, it keeps only the
 * text view, as title, and drops the icon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GroupItemBinding extends ViewDataBinding {
    public GroupItemBinding(
        Object component, View root, int localFieldCount, ImageView icon, TextView groupItemText
    ) {
        super(component, root, localFieldCount);
        this.title = groupItemText;
    }

    public final TextView title;

    public static final int defaultFlag = 0;
}

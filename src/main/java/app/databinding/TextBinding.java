/*
 * Base binding that passes the root and local field count to ViewDataBinding and keeps none of the
 * four views its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public TextBinding(
        Object component, View root, int localFieldCount
        , TextView tvFeedItemRank, TextView tvFeedItemTime
        , TextView tvFeedItemTitle, View vFeedDivider
    ) {
        super(component, root, localFieldCount);
    }
}

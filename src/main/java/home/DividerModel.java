/*
 * List item for a divider row, bound to item_divider through data binding with the model itself as
 * the binding's data. Its two insets come either directly from the caller or, through the defaults
 * bitmask, from fixed values. Its identifier is set at construction and can be replaced through
 * setIdentifier.
 */
package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemCardBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import util.Units;

import java.util.List;

/**
 * Divider list item.
 */
public final class DividerModel extends AbstractBindingItem<ViewDataBinding> {
    /**
     * Insets in pixels, exposed to the layout because bindView passes this model as the binding's
     * data.
     */
    public final int insetStart, insetEnd;
    public final int layoutId = R.layout.item_divider;
    public long id;

    // Set bits of defaults select the default start inset (0) and end inset (5 dp).
    public DividerModel(int insetStart, int insetEnd, long id, int defaults) {
        super();
        // Example: defaults 3 has both bits set, so insetStart becomes 0 and insetEnd dpToPx(5),
        // ignoring the passed values; defaults 0 keeps both as given.
        this.insetEnd = (defaults & 2) != 0 ? Units.dpToPx(5) : insetEnd;
        this.insetStart = (defaults & 1) != 0 ? 0 : insetStart;
        this.id = id;
    }

    /**
     * Keeps the insets as given, so callers pass values already converted with Units.dpToPx.
     */
    public DividerModel(int insetStart, int insetEnd, long id) {
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        this.id = id;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layout, parent, false)");
        return (ItemCardBinding) binding;
    }

    @Override
    public int getType() {
        // Every divider reports the same view type, so divider rows reuse each other's view
        // holders.
        return R.id.item_divider;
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
        ItemCardBinding binding = (ItemCardBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // executePendingBindings applies the new data at once rather than on the next frame, so a
        // recycled row shows the right insets when laid out.
        binding.setData(this);
        binding.executePendingBindings();
    }
}

/*
 * A heading row in a FastAdapter list that cannot be selected. It inflates the later-title layout
 * through data binding and binds itself as the layout's item, so the layout reads title directly.
 * Its identifier starts from the layout id plus a hash of the title.
 */
package app.later.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.SingleTextBinding;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import utils.Utils;
import app.prilatec.scp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LaterTitleItem extends AbstractBindingItem<ViewBinding> {
    public final @NotNull String title;
    public final int layoutId = R.layout.item_later_title;

    public long itemId;


    public LaterTitleItem(@NotNull final String title) {
        this.title = title;
        this.itemId = layoutId + Utils.hash(title);
    }

    @Override
    public int getType() {
        // The view type is an id resource, not the layout used for inflating; every row of this
        // class shares it.
        return R.id.item_later_title;
    }

    @Override
    public boolean isSelectable() {
        // Heading rows stay out of selection, so selecting items never picks a title row.
        return false;
    }

    @Override
    public void setIdentifier(long value) {
        itemId = value;
    }

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public void bindView(@NotNull ViewBinding binding, @NotNull List<?> payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        SingleTextBinding titleBinding = (SingleTextBinding) binding;
        Intrinsics.checkNotNullParameter(titleBinding, "binding");
        // The binding receives the item itself rather than the string. executePendingBindings
        // applies it before the row is shown.
        titleBinding.setItem(this);
        titleBinding.executePendingBindings();
    }

    @Override
    public @NotNull ViewBinding createBinding(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layout, parent, false)");
        return (SingleTextBinding) binding;
    }
}

/*
 * List item for one entry of a home card, bound to item_scp_describe through data binding. The
 * view model supplies the content, the item itself goes in as profile, and the lifecycle owner
 * lets the binding observe live values. getLeftTarget and getContentView expose the two views of
 * the card, and isSwipeable and isEnabled report true unless enabled is changed.
 */
package home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.prilatec.scp.R;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.UserCardBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import utils.Utils;

import category.ScpListItemViewModel;

import java.util.List;

/**
 * Swipeable list item describing one SCP entry.
 */
public final class ScpDescribeItem extends AbstractBindingItem<ViewDataBinding> {
    public final LifecycleOwner lifecycleOwner;
    public final ScpListItemViewModel item;
    /**
     * Starts true; nothing in this class changes it.
     */
    public boolean enabled;
    public final int layoutId;
    public long id;
    public final boolean swipeable;

    public ScpDescribeItem(LifecycleOwner lifeOwner, ScpListItemViewModel item) {
        super();
        Intrinsics.checkNotNullParameter(lifeOwner, "lifeOwner");
        this.lifecycleOwner = lifeOwner;
        this.item = item;
        this.enabled = true;
        this.layoutId = R.layout.item_scp_describe;
        // Derived from the entry's link and id, so the same entry keeps the same identifier across
        // rebuilt lists, which the adapter's stable ids rely on; for example a link hashing to
        // 1000 with id 7 gives 1007.
        this.id = Utils.hash(item.tocItem.getLink()) + item.tocItem.getId();
        this.swipeable = true;
    }

    @SuppressLint("ResourceType")
    @Override
    public int getType() {
        // The layout id doubles as the view type, so all these items share view holders.
        return layoutId;
    }

    /**
     * Returns the itemLayout view of the binding; getContentView below returns the container
     * instead.
     */
    public View getLeftTarget(ViewDataBinding viewBinding) {
        UserCardBinding binding = (UserCardBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        LinearLayoutCompat itemLayout = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "binding.itemLayout");
        return itemLayout;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setIdentifier(long id) {
        this.id = id;
    }

    public boolean isSwipeable() {
        return this.swipeable;
    }

    @Override
    public long getIdentifier() {
        return this.id;
    }

    public View getContentView(ViewDataBinding viewBinding) {
        UserCardBinding binding = (UserCardBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        ConstraintLayout contentView = binding.container;
        Intrinsics.checkNotNullExpressionValue(contentView, "binding.container");
        return contentView;
    }

    @Override
    public void bindView(ViewDataBinding viewBinding, List payloads) {
        UserCardBinding binding = (UserCardBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The item and its view model both go into the binding; executePendingBindings then
        // applies them at once, so a recycled row does not show the previous values for a frame.
        binding.setProfile(this);
        binding.setSettings(item);
        // Without a lifecycle owner, LiveData used by the layout would not update the row.
        binding.setLifecycleOwner(lifecycleOwner);
        binding.executePendingBindings();
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, layout, parent, false)");
        return (UserCardBinding) binding;
    }

    /**
     * Plain holder wrapping the binding; no extra state is kept per holder.
     */
    @Override
    public BindingViewHolder<ViewDataBinding> getViewHolder(ViewDataBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        return new BindingViewHolder<>(viewBinding);
    }

    public int getSpanSize() {
        return 12;
    }
}

/*
 * Shows channel items in a RecyclerView. The diff callback works out which rows change when a new
 * list is submitted, onCreateViewHolder inflates a channel_item data binding per row, and
 * onBindViewHolder hands the shared view model and that row's item to the binding.
 */
package channels;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.prilatec.scp.R;
import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.ui.channels.ChannelsViewModel;

import app.databinding.ChannelItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdapter extends ListAdapter {
    public final ChannelsViewModel viewModel;

    public ChannelAdapter(ChannelsViewModel channelsViewModel) {
        super(new ChannelItemDiffCallback());

        viewModel = channelsViewModel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Every holder comes from onCreateViewHolder, so the cast holds.
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;

        // The current channel is retrieved from the currentList
        ChannelItem item = (ChannelItem) getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");

        // Updating the viewHolder with its related channel
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(item, "item");

        viewHolder.binding.setViewModel(viewModel);
        viewHolder.binding.setItem(item);
        // Applies the new variables now rather than on the next frame, so a recycled row does not
        // briefly show its old item.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        ChannelItemBinding binding = (ChannelItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.channel_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");

        return new ChannelViewHolder(binding, null);
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ChannelItemBinding binding;
        public ChannelViewHolder(ChannelItemBinding binding, DefaultConstructorMarker marker) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

package channels;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;

import app.prilatec.scp.R;
import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.ui.channels.ChannelsViewModel;

import app.databinding.ChannelItemBinding;

/**
 * Adapter for ChannelItem rows; ChannelItemDiffCallback decides which rows are the same channel.
 */
public final class ChannelAdapter extends v_2 {
    public final ChannelsViewModel viewModel;

    public ChannelAdapter(ChannelsViewModel channelsViewModel) {
        super(new ChannelItemDiffCallback());

        viewModel = channelsViewModel;
    }

    @Override
    public void e(RecyclerView.b0_2 holder, int position) {
        c5.e_2.g(holder, "holder");

        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;

    /// The current channel is retrieved from the currentList
        ChannelItem item = (ChannelItem) d.f.get(position);
        c5.e_2.d(item, "item");

    /// Updating the viewHolder with its related channel
        c5.e_2.g(viewModel, "viewModel");
        c5.e_2.g(item, "item");

        viewHolder.binding.setViewModel(viewModel);
        viewHolder.binding.setItem(item);
        viewHolder.binding.g();
    }

    @Override
    public RecyclerView.b0_2 g(ViewGroup parent, int viewType) {
        c5.e_2.g(parent, "parent");
        c5.e_2.g(parent, "parent");

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without attaching it, since RecyclerView adds it to the parent
        // itself.
        ChannelItemBinding binding = (ChannelItemBinding) ViewDataBinding.j(layoutInflater, R.layout.channel_item, parent, false, null);
        c5.e_2.d(binding, "inflate(layoutInflater, parent, false)");

        return new ChannelViewHolder(binding, null);
    }

    public static final class ChannelViewHolder extends RecyclerView.b0_2 {
        public final ChannelItemBinding binding;
        /**
         * marker is not read; the constructor keeps only the binding and its root view.
         */
        public ChannelViewHolder(ChannelItemBinding binding, c8.f_2 marker) {
            super(binding.e);
            this.binding = binding;
        }
    }
}

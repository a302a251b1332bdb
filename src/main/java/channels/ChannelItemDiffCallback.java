/*
 * Tells DiffUtil how two channel lists line up, treating a row as the same channel by id and as
 * unchanged by item equality.
 */
package channels;

import androidx.recyclerview.widget.DiffUtil;

import app.prilatec.temp.model.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * areContentsTheSame compares whole items with Intrinsics.areEqual; areItemsTheSame compares only
 * channel ids.
 */
public final class ChannelItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((ChannelItem) oldItem, (ChannelItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        ChannelItem oldChannel = (ChannelItem) oldItem;
        ChannelItem newChannel = (ChannelItem) newItem;

        // A matching id with other fields differing makes DiffUtil update the row in place rather
        // than remove and insert it.
        return Intrinsics.areEqual(oldChannel.getChannelId(), newChannel.getChannelId());
    }
}

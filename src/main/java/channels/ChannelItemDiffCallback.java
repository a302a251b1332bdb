package channels;

import androidx.recyclerview.widget.o_2;

import app.prilatec.temp.model.ChannelItem;

/**
 * a compares whole items with c5.e_2.a; b compares only channel ids.
 */
public final class ChannelItemDiffCallback extends o_2.e_2 {

    @Override
    public boolean a( Object oldItem,  Object newItem) {
        return c5.e_2.a((ChannelItem) oldItem, (ChannelItem) newItem);
    }

    @Override
    public boolean b( Object oldItem,  Object newItem) {
        ChannelItem oldChannel = (ChannelItem) oldItem;
        ChannelItem newChannel = (ChannelItem) newItem;

        return c5.e_2.a(oldChannel.getChannelId(), newChannel.getChannelId());
    }
}

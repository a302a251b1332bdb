package channels;

import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.ui.channels.ChannelFilter;

import b8.p_2;

import j8.c0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import s7.k_2;
import v7.d_2;

/**
 * Filtering body of ChannelsViewModel.filterItems. It builds a new list and leaves the input list
 * unchanged.
 */
@x7.e_2(c = "app.prilatec.temp.ui.channels.ChannelsViewModel$filterItems$2", f = "ChannelsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterItemsCoroutine extends x7.h_2 implements p_2 {
    public final ChannelFilter $filter;
    public final List<ChannelItem> $items;

    public FilterItemsCoroutine(List<ChannelItem> list, ChannelFilter channelFilter, d_2<? super FilterItemsCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$items = list;
        this.$filter = channelFilter;
    }

    @Override
    public final d_2<k_2> r(Object obj, d_2<?> continuation) {
        // r and n each create a new instance that captures the same items and filter.
        return (d_2<k_2>) (d_2) new FilterItemsCoroutine(this.$items, this.$filter, (d_2) continuation);
    }

    @Override
    public Object n(Object obj, Object obj2) {
        c0_2 scope = (c0_2) obj;
        d_2 continuation = (d_2) obj2;
        return new FilterItemsCoroutine(this.$items, this.$filter, continuation).w(k_2.a);
    }

    @Override
    public final Object w(Object obj) {
        l6.g_2.r(obj);
        ArrayList arrayList = new ArrayList();
        Iterator it = this.$items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ChannelItem channelItem = (ChannelItem) next;
            // The first filter keeps every item, the second only favorites.
            int ordinal = this.$filter.ordinal();
            if (ordinal == 0) {
                arrayList.add(next);
            } else if (ordinal == 1 && channelItem.isFavorite()) {
                arrayList.add(next);
            }
        }
        // Only the FAVORITE filter sorts, by favorite id. Every item compared must carry a
        // FavoriteChannelItem.
        if (this.$filter == ChannelFilter.FAVORITE && arrayList.size() > 1) {
            FavoriteComparator comparator = new FavoriteComparator<>();
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, comparator);
            }
        }
        return arrayList;
    }
}

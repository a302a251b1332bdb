package channels;

import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.ui.channels.ChannelFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Filtering body of ChannelsViewModel.filterItems. It builds a new list and leaves the input list
 * unchanged.
 */
@DebugMetadata(c = "app.prilatec.temp.ui.channels.ChannelsViewModel$filterItems$2", f = "ChannelsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelFilter $filter;
    public final List<ChannelItem> $items;

    public FilterItemsCoroutine(List<ChannelItem> list, ChannelFilter channelFilter, Continuation<? super FilterItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$items = list;
        this.$filter = channelFilter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create and invoke each build a new instance that captures the same items and filter.
        return (Continuation<Unit>) (Continuation) new FilterItemsCoroutine(this.$items, this.$filter, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new FilterItemsCoroutine(this.$items, this.$filter, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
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

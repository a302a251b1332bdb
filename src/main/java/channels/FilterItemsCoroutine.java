/*
 * Filters a channel list by a ChannelFilter inside a suspend lambda and returns a new list: every
 * item for the first filter, only favorites for the second, with favorites sorted by their
 * favorite record id through FavoriteComparator. create and invoke copy the captured items and
 * filter into a fresh instance, and invokeSuspend does the work without suspending.
 */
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

@DebugMetadata(c = "app.prilatec.temp.ui.channels.ChannelsViewModelfilterItems$2", f = "ChannelsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelFilter filter;
    public final List<ChannelItem> items;

    public FilterItemsCoroutine(List<ChannelItem> items, ChannelFilter filter, Continuation<? super FilterItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
        this.filter = filter;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // create and invoke each build a new instance that captures the same items and filter.
        return (Continuation<Unit>) (Continuation) new FilterItemsCoroutine(this.items, this.filter, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new FilterItemsCoroutine(this.items, this.filter, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it resumed with is a failure; otherwise that value is unused.
        ResultKt.throwOnFailure(result);
        ArrayList filtered = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ChannelItem channelItem = (ChannelItem) next;
            // The first filter keeps every item, the second only favorites.
            int ordinal = this.filter.ordinal();
            if (ordinal == 0) {
                filtered.add(next);
            } else if (ordinal == 1 && channelItem.isFavorite()) {
                filtered.add(next);
            }
        }
        // Sorting applies only to the favorite filter with two or more items; Collections.sort is
        // stable, so equal ids keep their list order.
        if (this.filter == ChannelFilter.FAVORITE && filtered.size() > 1) {
            FavoriteComparator comparator = new FavoriteComparator<>();
            if (filtered.size() > 1) {
                Collections.sort(filtered, comparator);
            }
        }
        // The input list is left unchanged.
        return filtered;
    }
}

package channels;

import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.model.FavoriteChannelItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Orders channels by the id of their FavoriteChannelItem. Both items need one, or compare fails.
 */
public final class FavoriteComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        FavoriteChannelItem favoriteChannelItem = ((ChannelItem) obj).getFavoriteChannelItem();
        Intrinsics.checkNotNull(favoriteChannelItem);
        Long id = favoriteChannelItem.getId();
        FavoriteChannelItem favoriteChannelItem2 = ((ChannelItem) obj2).getFavoriteChannelItem();
        Intrinsics.checkNotNull(favoriteChannelItem2);
        return ComparisonsKt.compareValues(id, favoriteChannelItem2.getId());
    }
}

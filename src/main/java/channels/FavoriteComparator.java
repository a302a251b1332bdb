/*
 * Orders channel items by the id of their favorite record, ascending. Both items must carry a
 * favorite record, or checkNotNull throws; compareValues places a null id before any non-null id.
 */
package channels;

import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.model.FavoriteChannelItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        FavoriteChannelItem firstFavorite = ((ChannelItem) first).getFavoriteChannelItem();
        Intrinsics.checkNotNull(firstFavorite);
        Long id = firstFavorite.getId();
        FavoriteChannelItem secondFavorite = ((ChannelItem) second).getFavoriteChannelItem();
        Intrinsics.checkNotNull(secondFavorite);
        return ComparisonsKt.compareValues(id, secondFavorite.getId());
    }
}

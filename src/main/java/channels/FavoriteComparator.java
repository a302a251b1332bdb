package channels;

import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.model.FavoriteChannelItem;

import java.util.Comparator;

import o5.t_2;

/**
 * Orders channels by the id of their FavoriteChannelItem. Both items need one, or compare fails.
 */
public final class FavoriteComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        FavoriteChannelItem favoriteChannelItem = ((ChannelItem) obj).getFavoriteChannelItem();
        c5.e_2.c(favoriteChannelItem);
        Long id = favoriteChannelItem.getId();
        FavoriteChannelItem favoriteChannelItem2 = ((ChannelItem) obj2).getFavoriteChannelItem();
        c5.e_2.c(favoriteChannelItem2);
        return t_2.e(id, favoriteChannelItem2.getId());
    }
}

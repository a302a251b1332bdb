package app.dao;

import app.prilatec.temp.model.FavoriteChannelItem;

import s7.k_2;

public interface FavoriteDao {
    /**
     * Implementation deletes every favorite_channels row whose channelId equals the argument.
     */
    Object deleteByChannelId(String channelId, v7.d_2<? super k_2> continuation);

    Object insert(FavoriteChannelItem favoriteChannelItem, v7.d_2<? super k_2> continuation);
}

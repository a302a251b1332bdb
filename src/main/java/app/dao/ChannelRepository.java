package app.dao;

import j8.a0_2;

/**
 * Stores the two DAOs and the scope; holds no logic of its own.
 */
public final class ChannelRepository {
    public final ChannelDao channelDao;
    public final FavoriteDao favoriteDao;
    public final a0_2 scope;

    public ChannelRepository(ChannelDao channelDao, FavoriteDao favoriteDao, a0_2 coroutineScope) {
        this.channelDao = channelDao;
        this.favoriteDao = favoriteDao;
        this.scope = coroutineScope;
    }
}

package app.dao;

import app.prilatec.temp.model.ChannelItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stores the two DAOs and the scope; holds no logic of its own.
 */
public final class ChannelRepository {
    public final ChannelDao channelDao;
    public final FavoriteDao favoriteDao;
    public final CoroutineDispatcher scope;

    public ChannelRepository(ChannelDao channelDao, FavoriteDao favoriteDao, CoroutineDispatcher coroutineScope) {
        this.channelDao = channelDao;
        this.favoriteDao = favoriteDao;
        this.scope = coroutineScope;
    }

    public Object saveChannels(List<ChannelItem> channels, Continuation<? super Unit> continuation) {
        return channelDao.insertChannels(channels, continuation);
    }
}

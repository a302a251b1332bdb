/*
 * Passes saveChannels straight through to ChannelDao.insertChannels and returns the DAO's result.
 * Under Kotlin's suspend calling convention, that result is either the finished value or a
 * suspension marker.
 */
package app.dao;

import app.prilatec.temp.model.ChannelItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stores the two DAOs and the dispatcher; holds no logic of its own.
 */
public final class ChannelRepository {
    public final ChannelDao channelDao;
    public final FavoriteDao favoriteDao;
    public final CoroutineDispatcher dispatcher;

    public ChannelRepository(ChannelDao channelDao, FavoriteDao favoriteDao, CoroutineDispatcher dispatcher) {
        this.channelDao = channelDao;
        this.favoriteDao = favoriteDao;
        this.dispatcher = dispatcher;
    }

    /**
     * The continuation is passed on as is, so the caller resumes when insertChannels finishes.
     */
    public Object saveChannels(List<ChannelItem> channels, Continuation<? super Unit> continuation) {
        return channelDao.insertChannels(channels, continuation);
    }
}

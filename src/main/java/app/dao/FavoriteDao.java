/*
 * Declares two suspend-style operations, each taking a trailing continuation when seen from Java:
 * add one favorite, and remove favorites by channel id.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import app.prilatec.temp.model.FavoriteChannelItem;

import kotlin.Unit;

public interface FavoriteDao {
    Object deleteByChannelId(String channelId, Continuation<? super Unit> continuation);

    Object insert(FavoriteChannelItem favoriteChannelItem, Continuation<? super Unit> continuation);
}

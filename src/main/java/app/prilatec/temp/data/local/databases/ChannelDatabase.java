package app.prilatec.temp.data.local.databases;

import androidx.room.RoomDatabase;

import app.dao.ChannelDao;
import app.dao.FavoriteDao;

/**
 * The channel list: channels, their sources and the favourite channels. ChannelDatabase_Impl
 * creates the tables; the app builds it once (base.AppComponent).
 */
public abstract class ChannelDatabase extends RoomDatabase {
    public static final String NAME = "channels";

    public abstract ChannelDao channelDao();

    public abstract FavoriteDao favoriteDao();
}

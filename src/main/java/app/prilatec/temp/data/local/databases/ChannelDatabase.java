/*
 * Gives the channel Room database its file name and two DAO accessors; SchemaDatabase supplies the
 * open helper, and the _Impl builds each DAO once per instance.
 */
package app.prilatec.temp.data.local.databases;

import app.dao.ChannelDao;
import app.dao.FavoriteDao;

/**
 * The channel list: channels, their sources and the favourite channels. ChannelDatabase_Impl
 * creates the tables; the app builds it once (base.AppComponent).
 */
public abstract class ChannelDatabase extends SchemaDatabase {
    public static final String NAME = "channels";

    public abstract ChannelDao channelDao();

    public abstract FavoriteDao favoriteDao();
}

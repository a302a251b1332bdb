/*
 * Supplies SchemaDatabase with the channel database's pieces: an identity hash, SQL that creates
 * three tables and one index, and the table list used for dropping, clearing and change tracking.
 * It also builds each DAO lazily and binds it to this instance.
 */
package app.prilatec.temp.data.local.databases;

import app.dao.ChannelDao;
import app.dao.ChannelDaoImpl;
import app.dao.FavoriteDao;
import app.dao.FavoriteDaoImpl;

/**
 * ChannelDatabase as Room's annotation processor would write it: the tables that the DAOs' SQL uses.
 */
public final class ChannelDatabase_Impl extends ChannelDatabase {
    /**
     * Written into room_master_table when the tables are created, and compared with the stored
     * value each time the file is opened.
     */
    static final String IDENTITY_HASH = "channels_1";

    private ChannelDao _channelDao;

    private FavoriteDao _favoriteDao;

    @Override
    protected String identityHash() {
        return IDENTITY_HASH;
    }

    @Override
    protected String[] createStatements() {
        // The index must follow the table it covers. It is not unique, so one channelId may appear
        // in several favourite rows. AUTOINCREMENT ids in source and favorite_channels are never
        // reused after a delete.
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `channels` (`name` TEXT NOT NULL, `logo` TEXT, `url` TEXT NOT NULL, `categories` TEXT NOT NULL, `countries` TEXT NOT NULL, `languages` TEXT NOT NULL, `id` TEXT NOT NULL, `tvg_id` TEXT, `tvg_name` TEXT, `tvg_url` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `source` (`url` TEXT NOT NULL, `channelId` TEXT NOT NULL, `source_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `speed` INTEGER NOT NULL, `speedLastUpdateTime` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `favorite_channels` (`channelId` TEXT NOT NULL, `fav_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE INDEX IF NOT EXISTS `index_favorite_channels_channelId` ON `favorite_channels` (`channelId`)"
        };
    }

    @Override
    protected String[] tableNames() {
        // Must name every table created above, because clearing, dropping and change tracking see
        // only these names.
        return new String[] {"channels", "source", "favorite_channels"};
    }

    @Override
    public synchronized ChannelDao channelDao() {
        // Synchronized so that concurrent first calls share one ChannelDaoImpl, not two.
        if (_channelDao == null) {
            _channelDao = new ChannelDaoImpl(this);
        }
        return _channelDao;
    }

    @Override
    public synchronized FavoriteDao favoriteDao() {
        if (_favoriteDao == null) {
            _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
    }
}

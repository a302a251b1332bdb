package app.prilatec.temp.data.local.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ChannelDao;
import app.dao.ChannelDaoImpl;
import app.dao.FavoriteDao;
import app.dao.FavoriteDaoImpl;

import java.util.HashMap;

/**
 * ChannelDatabase as Room's annotation processor would write it: the tables that the DAOs' SQL uses.
 */
public final class ChannelDatabase_Impl extends ChannelDatabase {
    /** Stored in room_master_table; Room checks it each time the file is opened. */
    static final String IDENTITY_HASH = "channels_1";

    private volatile ChannelDao _channelDao;

    private volatile FavoriteDao _favoriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`name` TEXT NOT NULL, `logo` TEXT, `url` TEXT NOT NULL, `categories` TEXT NOT NULL, `countries` TEXT NOT NULL, `languages` TEXT NOT NULL, `id` TEXT NOT NULL, `tvg_id` TEXT, `tvg_name` TEXT, `tvg_url` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `source` (`url` TEXT NOT NULL, `channelId` TEXT NOT NULL, `source_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `speed` INTEGER NOT NULL, `speedLastUpdateTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_channels` (`channelId` TEXT NOT NULL, `fav_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_channels_channelId` ON `favorite_channels` (`channelId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `channels`");
                db.execSQL("DROP TABLE IF EXISTS `source`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_channels`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "channels", "source", "favorite_channels");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `channels`");
            _db.execSQL("DELETE FROM `source`");
            _db.execSQL("DELETE FROM `favorite_channels`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChannelDao channelDao() {
        if (_channelDao != null) {
            return _channelDao;
        }
        synchronized (this) {
            if (_channelDao == null) {
                _channelDao = new ChannelDaoImpl(this);
            }
            return _channelDao;
        }
    }

    @Override
    public FavoriteDao favoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        }
        synchronized (this) {
            if (_favoriteDao == null) {
                _favoriteDao = new FavoriteDaoImpl(this);
            }
            return _favoriteDao;
        }
    }
}

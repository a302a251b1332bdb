package app.prilatec.temp.data.local.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao2.FavouriteDao;
import app.dao2.FavouriteDaoImpl;
import app.dao2.ReadHistoryDao2;
import app.dao2.ReadHistoryDaoImpl;
import app.dao2.ReadLaterDao;
import app.dao2.ReadLaterDaoImpl;

import java.util.HashMap;

/**
 * UserInfoDatabase as Room's annotation processor would write it: the tables that the DAOs' SQL uses.
 */
public final class UserInfoDatabase_Impl extends UserInfoDatabase {
    /** Stored in room_master_table; Room checks it each time the file is opened. */
    static final String IDENTITY_HASH = "user_info_1";

    private volatile ReadHistoryDao2 _scpRecordDao;

    private volatile ReadLaterDao _tagDao;

    private volatile FavouriteDao _userInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `read_history` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `viewTime` INTEGER NOT NULL, PRIMARY KEY(`link`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `read_later` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `viewTime` INTEGER NOT NULL, PRIMARY KEY(`link`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `like` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `boxId` INTEGER NOT NULL, PRIMARY KEY(`link`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `collection_box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `read_history`");
                db.execSQL("DROP TABLE IF EXISTS `read_later`");
                db.execSQL("DROP TABLE IF EXISTS `favourites`");
                db.execSQL("DROP TABLE IF EXISTS `collection_box`");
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
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "read_history", "read_later", "favourites", "collection_box");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `read_history`");
            _db.execSQL("DELETE FROM `read_later`");
            _db.execSQL("DELETE FROM `favourites`");
            _db.execSQL("DELETE FROM `collection_box`");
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
    public ReadHistoryDao2 scpRecordDao() {
        if (_scpRecordDao != null) {
            return _scpRecordDao;
        }
        synchronized (this) {
            if (_scpRecordDao == null) {
                _scpRecordDao = new ReadHistoryDaoImpl(this);
            }
            return _scpRecordDao;
        }
    }

    @Override
    public ReadLaterDao tagDao() {
        if (_tagDao != null) {
            return _tagDao;
        }
        synchronized (this) {
            if (_tagDao == null) {
                _tagDao = new ReadLaterDaoImpl(this);
            }
            return _tagDao;
        }
    }

    @Override
    public FavouriteDao userInfoDao() {
        if (_userInfoDao != null) {
            return _userInfoDao;
        }
        synchronized (this) {
            if (_userInfoDao == null) {
                _userInfoDao = new FavouriteDaoImpl(this);
            }
            return _userInfoDao;
        }
    }
}

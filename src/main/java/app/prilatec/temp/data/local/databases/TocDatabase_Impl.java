package app.prilatec.temp.data.local.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao2.ScpDetailDao;
import app.dao2.ScpDetailDaoImpl;
import app.dao2.TocDao;
import app.dao2.TocDaoImpl;
import app.dao2.UiDao;
import app.dao2.UiDaoImpl;

import java.util.HashMap;

/**
 * TocDatabase as Room's annotation processor would write it: the tables that the DAOs' SQL uses.
 */
public final class TocDatabase_Impl extends TocDatabase {
    /** Stored in room_master_table; Room checks it each time the file is opened. */
    static final String IDENTITY_HASH = "toc_1";

    private volatile TocDao _tocDao;

    private volatile UiDao _uiDao;

    private volatile ScpDetailDao _scpDetailDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `scp_toc` (`_id` INTEGER NOT NULL, `sub_scp_type` TEXT, `created_time` TEXT, `_index` INTEGER NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `scp_type` INTEGER NOT NULL, `author` TEXT, `image` TEXT, `describe` TEXT, `rate` INTEGER NOT NULL, `discuss` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `scp_detail` (`link` TEXT NOT NULL, `detail` TEXT, `not_found` INTEGER, `tags` TEXT, PRIMARY KEY(`link`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UiTable` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `scp_toc`");
                db.execSQL("DROP TABLE IF EXISTS `scp_detail`");
                db.execSQL("DROP TABLE IF EXISTS `UiTable`");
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
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "scp_toc", "scp_detail", "UiTable");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `scp_toc`");
            _db.execSQL("DELETE FROM `scp_detail`");
            _db.execSQL("DELETE FROM `UiTable`");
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
    public TocDao tocDao() {
        if (_tocDao != null) {
            return _tocDao;
        }
        synchronized (this) {
            if (_tocDao == null) {
                _tocDao = new TocDaoImpl(this);
            }
            return _tocDao;
        }
    }

    @Override
    public UiDao uiDao() {
        if (_uiDao != null) {
            return _uiDao;
        }
        synchronized (this) {
            if (_uiDao == null) {
                _uiDao = new UiDaoImpl(this);
            }
            return _uiDao;
        }
    }

    @Override
    public ScpDetailDao scpDetailDao() {
        if (_scpDetailDao != null) {
            return _scpDetailDao;
        }
        synchronized (this) {
            if (_scpDetailDao == null) {
                _scpDetailDao = new ScpDetailDaoImpl(this);
            }
            return _scpDetailDao;
        }
    }
}

/*
 * Turns each subclass's hash, CREATE statements and table list into what RoomDatabase needs. Room
 * calls createOpenHelper when the database is built. RoomOpenHelper then runs createAllTables on a
 * new file, compares the stored hash on every open and calls onOpen, which publishes the
 * connection and starts change tracking. The abstract methods must return fixed values.
 */
package app.prilatec.temp.data.local.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * What Room's annotation processor writes into each database's _Impl, shared by the app's three
 * databases: the open helper that creates the tables, the invalidation tracker over them and
 * clearAllTables. Each _Impl names its identity hash, its CREATE statements and its tables.
 */
public abstract class SchemaDatabase extends RoomDatabase {

    /** Stored in room_master_table; Room checks it each time the file is opened. */
    protected abstract String identityHash();

    /** The statements that create the tables and their indexes. */
    protected abstract String[] createStatements();

    /**
     * Every table from createStatements, and only those; room_master_table is left out, so it
     * survives dropping and clearing.
     */
    protected abstract String[] tableNames();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 1, with the identity hash passed as both the current and the legacy hash, so a
        // file that stored it matches either check.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                for (String statement : createStatements()) {
                    db.execSQL(statement);
                }
                // Row id 42 is where RoomOpenHelper reads the stored hash; INSERT OR REPLACE keeps
                // it a single row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash() + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only the listed tables go; registered callbacks then hear of the destructive
                // migration.
                for (String table : tableNames()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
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
                // Stored before the callbacks run, so an onOpen callback already sees the database
                // as open.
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
                // Every open reports the columns as matching, so only the identity hash comparison
                // can reject a file.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, identityHash(), identityHash());
        // The name and the open-helper factory come from the builder's configuration, so the NAME
        // passed to Room.databaseBuilder names the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No views and no shadow tables are mapped, so observers see exactly the names from
        // tableNames().
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), tableNames());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because deleting from every table and vacuuming block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : tableNames()) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the deletes fail. A full checkpoint moves WAL pages into the file,
            // then VACUUM shrinks it; VACUUM is skipped while an outer transaction is still open,
            // since it cannot run inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}

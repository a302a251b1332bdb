/*
 * Persists UiEntry key/value pairs in UiTable through Room. insert writes one entry inside a write
 * transaction using an INSERT OR REPLACE adapter. findByKey returns a Flow that reruns its lookup
 * whenever UiTable changes. Both use the shared db field, and the adapter's column order must
 * match the positions bound in bind().
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UiDaoImpl implements UiDao {
    /**
     * The database the adapter, the write transaction and the lookup queries all run on.
     */
    public final RoomDatabase db;

    /**
     * Created once in the constructor and used by insert for every write.
     */
    public final EntityInsertionAdapter<UiEntry> insertionAdapter;

    /**
     * The adapter is built with the same database as db, so its writes reach the table findByKey
     * observes.
     */
    public UiDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<UiEntry>(database) {
            @Override
            public String createQuery() {
                // Column order fixes the positions bind() uses: key is 1 and value is 2. With OR
                // REPLACE, a row that clashes on a primary key or unique constraint is replaced
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `UiTable` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final UiEntry entity) {
                // Each field takes bindNull when null and bindString otherwise. findByKey treats its key argument
                // the same way.
                if (entity.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.key);
                }
                if (entity.value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.value);
                }
            }
        };
    }

    @Override
    public Object insert(final UiEntry entry, final Continuation<? super Unit> $completion) {
        // db.setTransactionSuccessful() is reached only after insertionAdapter.insert(entry) returns without throwing. db.endTransaction() in finally runs
        // on every path.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // This check and beginTransaction come before the try, so endTransaction in
                // finally only runs once a transaction has begun.
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    insertionAdapter.insert(entry);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<UiEntry> findByKey(final String key) {
        // The count of 1 matches the single placeholder. The query stays bound to this key for
        // every rerun of the Flow.
        final RoomSQLiteQuery _sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UiTable where `key`=?", 1);
        int _argIndex = 1;
        if (key == null) {
            _sqliteQuery.bindNull(_argIndex);
        } else {
            _sqliteQuery.bindString(_argIndex, key);
        }
        // The false skips a transaction for each run. Any write to UiTable, including insert here,
        // makes the Flow run call() again and emit the current entry.
        return CoroutinesRoom.createFlow(db, false, new String[] {"UiTable"}, new Callable<UiEntry>() {
            @Override
            public UiEntry call() {
                final Cursor _cursor = DBUtil.query(db, _sqliteQuery, false, null);
                try {
                    // key and value are found by name, so the column order from SELECT * does not
                    // matter. A missing column makes getColumnIndexOrThrow throw.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final UiEntry _result;
                    // Only the first row is read, and an empty cursor gives null. If several rows
                    // shared a key, the one emitted would be whichever SQLite returns first.
                    if (_cursor.moveToFirst()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        // Fields pass to the UiEntry constructor in key, value order, matching its
                        // parameters.
                        _result = new UiEntry(_tmpKey,_tmpValue);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every exit from call(), but the query is kept for
                    // later runs.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query goes to release() only when this Callable is finalized, so every call()
                // reuses the same bound key.
                _sqliteQuery.release();
            }
        });
    }
}

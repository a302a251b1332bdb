/*
 * Stores and reads entries of the read_history table through Room on SQLite, each entry being a
 * link, a title and a view time kept as epoch milliseconds. The constructor builds one insert
 * adapter and one shared delete statement, and later calls reuse both. The suspending write
 * methods hand their work to CoroutinesRoom.execute, which runs it inside a transaction while the
 * caller's coroutine suspends. getAllHistory instead returns a Flow that re-runs its query
 * whenever read_history changes and lists rows newest first. Every SQL value is bound as a
 * parameter and never joined into the query text.
 */
package app.dao;

import android.database.Cursor;

import app.converter.Converters;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.prilatec.temp.model.user.ReadHistory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadHistoryDaoImpl implements ReadHistoryDao {
    // The database that every query, statement and transaction in this class runs against; the
    // adapter and delete statement below are bound to it.
    public final RoomDatabase database;

    // Turns the stored long viewTime back into a Date when rows are read; writes do the opposite
    // inline with Date.getTime().
    public final Converters converter = new Converters();

    // Insert reused for each call; its bind fills the three placeholders of createQuery in column
    // order link, title, viewTime.
    public final EntityInsertionAdapter<ReadHistory> insertionAdapter;

    // A single compiled DELETE by link shared between calls; each acquire must be paired with a
    // release so the next call can reuse it.
    public final SharedSQLiteStatement deleteStatement;

    public ReadHistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReadHistory>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReadHistory entity) {
                // Null fields are bound as SQL NULL rather than skipped, so every placeholder
                // always receives a value.
                if (entity.getLink() == null) {
                    statement.bindNull(1 );
                } else {
                    statement.bindString(1 , entity.getLink());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2 );
                } else {
                    statement.bindString(2 , entity.getTitle());
                }
                // The time is written as milliseconds since the epoch, e.g. a Date 2.5 seconds
                // after the epoch is stored as 2500, and a null Date stores NULL.
                final Date _viewTime = entity.getViewTime();
                final Long _tmp;
                if (_viewTime == null) {
                    _tmp = null;
                } else {
                    _tmp = _viewTime.getTime();
                }
                if (_tmp == null) {
                    statement.bindNull(3 );
                } else {
                    statement.bindLong(3 , _tmp);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an entry whose primary or unique key already exists overwrites
                // that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `read_history` (`link`,`title`,`viewTime`) VALUES (?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM read_history WHERE link = ? ";
                return _query;
            }
        };
    }

    @Override
    public Object insertHistory(final ReadHistory history,
            final Continuation<? super Unit> $completion) {
        // The true flag runs the work as a transaction on Room's transaction executor while the
        // coroutine suspends; the Object returned is either the Unit result or the suspension
        // marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only if the insert does not throw; otherwise
                // endTransaction in finally rolls the insert back.
                database.beginTransaction();
                database.assertNotSuspendingTransaction();
                try {
                    insertionAdapter.insert(history);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteHistoryByLink(final String link,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement is handed back even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                // Binding NULL makes the WHERE clause compare link = NULL, which is never true in
                // SQL, so a null link deletes nothing.
                if (link == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, link);
                }
                database.beginTransaction();
                database.assertNotSuspendingTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteHistoryByLinks(final List<String> links,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The IN list is built anew for each call with one ? per link, e.g. three links
                // give "DELETE FROM read_history where link in (?,?,?)"; an empty list gives "in
                // ()", which SQLite treats as matching no rows.
                final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM read_history where link in (");
                final int _inputSize = links.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh here rather than shared, because the statement text changes with
                // the number of links.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                // Arguments are bound in list order starting at index 1, one per placeholder; a
                // null item binds NULL and so matches no row.
                for (String _item: links) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                database.beginTransaction();
                database.assertNotSuspendingTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<ReadHistory>> getAllHistory() {
        // In descending order SQLite puts NULL viewTimes last, e.g. times 5000, NULL, 9000 come
        // back as 9000, 5000, NULL.
        final String _sql = "SELECT * FROM read_history ORDER BY viewTime DESC";
        // The query takes no arguments, hence 0; it is acquired once and reused for every re-run
        // of the Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false runs the read outside a transaction; the table array names read_history as the
        // table whose changes make Room call call() again and emit a new list.
        return CoroutinesRoom.createFlow(database, false, new String[] {"read_history"},
                new Callable< List<ReadHistory>>() {
                    @Override
                    public List<ReadHistory> call() {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Column positions are looked up by name on each run, so the mapping
                            // does not depend on the column order of SELECT *, and a missing
                            // column throws instead of reading the wrong field.
                            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
                            // Sized to the row count up front; an empty table yields an empty
                            // list, not null.
                            final List<ReadHistory> _result = new ArrayList<ReadHistory>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final ReadHistory _item;
                                final String _tmpLink;
                                if (_cursor.isNull(_cursorIndexOfLink)) {
                                    _tmpLink = null;
                                } else {
                                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final Long _tmp;
                                if (_cursor.isNull(_cursorIndexOfViewTime)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfViewTime);
                                }
                                final Date _tmpViewTime = converter.timestampToDate(_tmp);
                                _item = new ReadHistory(_tmpLink,_tmpTitle,_tmpViewTime);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed on every run, even when mapping throws, while
                            // the query object stays alive for later runs.
                            _cursor.close();
                        }
                    }

                    // The pooled query is returned only when this callable is garbage collected,
                    // because until then the Flow may run call() again.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }
}

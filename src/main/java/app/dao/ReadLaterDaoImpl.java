/*
 * Keeps the read_later table of saved links, each with a title and a view time stored as epoch
 * milliseconds, through Room on SQLite. The constructor builds an insert adapter and a shared
 * delete-by-link statement, and the writes reuse them. Writes run in transactions through
 * CoroutinesRoom.execute, and getByLink uses the same call without a transaction. observeAll and
 * observeByLink return Flows that query again whenever read_later changes. Lookups by link read at
 * most one row and give null when none matches.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import app.prilatec.temp.model.user.ReadLater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadLaterDaoImpl implements ReadLaterDao {
    // Every statement, query and transaction below runs on this database, and the adapter and
    // delete statement are created against it.
    public final RoomDatabase database;

    // Maps the stored long viewTime back to a Date on each read path; writes convert inline with
    // Date.getTime().
    public final Converters converter = new Converters();

    // Shared insert whose bind fills link, title and viewTime in the order of the INSERT column
    // list; it is used for both the single and the list insert.
    public final EntityInsertionAdapter<ReadLater> insertionAdapter;

    // Compiled once and handed out by acquire; every acquire is matched by a release in a finally
    // block.
    public final SharedSQLiteStatement deleteStatement;

    public ReadLaterDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReadLater>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReadLater entity) {
                // A null link or title is bound as SQL NULL so each of the three placeholders is
                // always set.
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
                // Stored as epoch milliseconds, e.g. a Date 1 second after the epoch becomes 1000;
                // a null Date becomes NULL.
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
                // OR REPLACE overwrites an existing row whose primary or unique key matches
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `read_later` (`link`,`title`,`viewTime`) VALUES (?,?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM read_later WHERE link = ? ";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<ReadLater> items,
            final Continuation<? super Unit> $completion) {
        // The whole list is written in one transaction, so if any insert throws, none of the items
        // are kept; an empty list commits with no change.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                database.assertNotSuspendingTransaction();
                try {
                    insertionAdapter.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(ReadLater item, Continuation<? super Unit> $completion) {

            // Same path as insertAll for a single item: the insert runs in its own transaction on
            // Room's transaction executor, and a failure rolls it back.
            return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
                @Override
                public Unit call() {
                    database.beginTransaction();
                    database.assertNotSuspendingTransaction();
                    try {
                        insertionAdapter.insert(item);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
            }, $completion);

    }

    @Override
    public Object deleteByLink(final String link, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction begins and released after it ends in finally, so
                // the shared statement is returned even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                // link = NULL is never true in SQL, so passing null removes no row.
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
    public Object deleteByLinks(final List<String> links, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // One ? is appended per link, e.g. two links give "DELETE FROM read_later where
                // link in (?,?)"; zero links give "in ()", which matches nothing in SQLite.
                final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM read_later where link in (");
                final int _inputSize = links.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled per call instead of shared, because the text depends on the list size.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                // Placeholders are filled from index 1 in list order; a null entry binds NULL and
                // matches no row, and duplicate links just match the same row twice.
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
    public Flow<List<ReadLater>> observeAll() {
        // DESC puts the newest view time first and NULL times last, e.g. 4000, NULL, 7000 come
        // back as 7000, 4000, NULL.
        final String _sql = "SELECT * FROM read_later  ORDER BY viewTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs outside a transaction and calls call() again, emitting a fresh list, each time Room
        // reports a change to read_later.
        return CoroutinesRoom.createFlow(database, false, new String[] {"read_later"}, new Callable<List<ReadLater>>() {
            @Override
            public List<ReadLater> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
                    // Sized to the cursor's row count; with no rows the Flow emits an empty list
                    // rather than null.
                    final List<ReadLater> _result = new ArrayList<ReadLater>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReadLater _item;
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
                        _item = new ReadLater(_tmpLink,_tmpTitle,_tmpViewTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is collected, since the Flow
            // keeps re-running call() with it until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getByLink(final String link, final Continuation<? super ReadLater> $completion) {
        // LIMIT 1 means at most one row is read even if several share the link.
        final String _sql = "SELECT * FROM read_later WHERE link = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (link == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, link);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false makes this a plain read rather than a transaction; the coroutine suspends until
        // the result is ready.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ReadLater>() {
            @Override
            public ReadLater call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
                    final ReadLater _result;
                    // moveToFirst returns false when no row matches, which makes the result null,
                    // so callers must handle a missing entry.
                    if (_cursor.moveToFirst()) {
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
                        _result = new ReadLater(_tmpLink,_tmpTitle,_tmpViewTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run, unlike in the Flow methods, because
                    // this query is never executed again.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<ReadLater> observeByLink(final String link) {
        final String _sql = "SELECT * FROM read_later WHERE link = ? LIMIT 1";
        // The link is bound once here, and every re-run of the Flow reuses that same argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (link == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, link);
        }
        // Any change to read_later triggers a new query, not just changes to this link, so the
        // Flow may emit the same entry again.
        return CoroutinesRoom.createFlow(database, false, new String[] {"read_later"}, new Callable<ReadLater>() {
            @Override
            public ReadLater call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
                    final ReadLater _result;
                    if (_cursor.moveToFirst()) {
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
                        _result = new ReadLater(_tmpLink,_tmpTitle,_tmpViewTime);
                    } else {
                        // Emits null while no row has this link, including after the row is
                        // deleted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is collected, because each change to read_later
            // reuses the bound query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}

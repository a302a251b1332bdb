/*
 * Stores TocItem rows in the scp_toc table through Room and reads them back, either once from a
 * suspend call or as a Flow that reruns its query whenever scp_toc changes. Both writes feed one
 * shared EntityInsertionAdapter, whose INSERT OR REPLACE statement is filled by bind(), inside a
 * write transaction run by CoroutinesRoom.execute. Each read acquires a RoomSQLiteQuery, binds its
 * arguments, and runs DBUtil.query inside a Callable that turns cursor rows into TocItem objects.
 * Flow reads keep their query until the Callable is finalized. getByLink releases its query as
 * soon as its one run ends.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.prilatec.temp.model.user.TocItem;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of scp_toc. Every read maps the same twelve columns by name into the
 * twelve-argument TocItem constructor. A new column therefore needs changes in the insert SQL, in
 * bind() and in all three readers.
 */
@SuppressWarnings("unchecked")
public final class TocDaoImpl implements TocDao {
    /**
     * The database every statement runs on. The constructor hands it to the adapter, and each
     * method passes it to CoroutinesRoom and DBUtil.query.
     */
    public final RoomDatabase db;

    /**
     * Built once in the constructor and shared by insert and insertAll, so both write through the
     * same SQL and the same bind() mapping.
     */
    public final EntityInsertionAdapter<TocItem> insertionAdapter;

    /**
     * The adapter is given the same database as db, so adapter writes and the reads below go to
     * one store.
     */
    public TocDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<TocItem>(database) {
            @Override
            public String createQuery() {
                // This column order fixes the 1-based positions bound in bind() below, so reordering
                // one side without the other stores values in the wrong columns. With OR REPLACE,
                // a row that clashes on a primary key or unique constraint is deleted and
                // rewritten, and the insert does not fail.
                return "INSERT OR REPLACE INTO `scp_toc` (`_id`,`sub_scp_type`,`created_time`,`_index`,`link`,`title`,`scp_type`,`author`,`image`,`describe`,`rate`,`discuss`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final TocItem entity) {
                // _id, _index, scp_type, rate and discuss are bound with bindLong without a null
                // check. Each text column takes bindNull when its getter returns null and
                // bindString otherwise, and the
                // readers below turn a null column back into a null field.
                statement.bindLong(1, entity.getId());
                // Worked example: a TocItem with a null subScpType and a createdTime of "x" binds
                // NULL at position 2 and "x" at position 3. A reader then gives back null and "x"
                // for those fields.
                if (entity.getSubScpType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSubScpType());
                }
                if (entity.getCreatedTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCreatedTime());
                }
                // Position 4 is _index, the column that observeRange filters and sorts on. Readers
                // take it back with getInt.
                statement.bindLong(4, entity.getIndex());
                if (entity.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLink());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTitle());
                }
                // Position 7 is scp_type, the first filter in observeRange. Like _index, rate and
                // discuss it is read back with getInt, and only _id is read with getLong.
                statement.bindLong(7, entity.getScpType());
                if (entity.getAuthor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAuthor());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getImage());
                }
                if (entity.getDescribe() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDescribe());
                }
                // Positions 11 and 12 fill the last two of the twelve placeholders in createQuery.
                // Any column added there needs a thirteenth bind here.
                statement.bindLong(11, entity.getRate());
                statement.bindLong(12, entity.getDiscuss());
            }
        };
    }

    /**
     * Returns rows of one scp_type whose _index lies in the half-open range (startIndex,
     * endIndex], sorted by _index. For example, startIndex 10 and endIndex 20 yield _index 11
     * through 20. If startIndex is not below endIndex, every emission is an empty list.
     */
    @Override
    public Flow<List<TocItem>> observeRange(final int scpType, final int startIndex,
                                              final int endIndex) {
        // The second argument, 3, is the number of placeholders in the SQL. It must match the
        // bindLong calls that follow, since each call fills one position.
        final RoomSQLiteQuery _sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM scp_toc WHERE scp_type = ? AND _index > ? AND _index <= ? ORDER BY _index;", 3);
        // Arguments are bound once, in placeholder order, before the query is handed to CoroutinesRoom.createFlow.
        // Every later call() reads with these same values.
        int _argIndex = 1;
        _sqliteQuery.bindLong(_argIndex, scpType);
        _argIndex = 2;
        _sqliteQuery.bindLong(_argIndex, startIndex);
        _argIndex = 3;
        _sqliteQuery.bindLong(_argIndex, endIndex);
        // The false means each run is not wrapped in a transaction. The table array names scp_toc,
        // so any write to scp_toc, including insert and insertAll here, makes the Flow run call()
        // again and emit a fresh list.
        return CoroutinesRoom.createFlow(this.db, false, new String[] {"scp_toc"}, new Callable<List<TocItem>>() {
            @Override
            public List<TocItem> call() {
                // The false and null mean the cursor is read in place, not copied, and has no
                // cancellation signal. It must therefore be closed, which the finally below does.
                final Cursor _cursor = DBUtil.query(db, _sqliteQuery, false, null);
                try {
                    // Columns are found by name once per run, before the row loop, so the column
                    // order SELECT * returns does not matter. If a named column is missing,
                    // getColumnIndexOrThrow throws, and the run fails.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfSubScpType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_scp_type");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfScpType = CursorUtil.getColumnIndexOrThrow(_cursor, "scp_type");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
                    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                    final int _cursorIndexOfDiscuss = CursorUtil.getColumnIndexOrThrow(_cursor, "discuss");
                    // The list is sized from the row count. No matching rows gives an empty list,
                    // never null.
                    final List<TocItem> _result = new ArrayList<TocItem>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops after the last.
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        // _id is the one column read as a long, which matches bindLong at position
                        // 1 in bind().
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpSubScpType;
                        // isNull comes first so a NULL text column becomes a null field and not
                        // whatever getString would return for it. The other five text columns
                        // follow the same pattern.
                        if (_cursor.isNull(_cursorIndexOfSubScpType)) {
                            _tmpSubScpType = null;
                        } else {
                            _tmpSubScpType = _cursor.getString(_cursorIndexOfSubScpType);
                        }
                        final String _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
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
                        final int _tmpScpType;
                        _tmpScpType = _cursor.getInt(_cursorIndexOfScpType);
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpDescribe;
                        if (_cursor.isNull(_cursorIndexOfDescribe)) {
                            _tmpDescribe = null;
                        } else {
                            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
                        }
                        final int _tmpRate;
                        _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                        final int _tmpDiscuss;
                        _tmpDiscuss = _cursor.getInt(_cursorIndexOfDiscuss);
                        // These arguments follow the TocItem constructor's parameter order, not
                        // the cursor's column order. Swapping two same-typed arguments here would
                        // compile but swap the fields.
                        _result.add(new TocItem(_tmpId,_tmpSubScpType,_tmpCreatedTime,_tmpIndex,_tmpLink,_tmpTitle,_tmpScpType,_tmpAuthor,_tmpImage,_tmpDescribe,_tmpRate,_tmpDiscuss));
                    }
                    // Each emission is a new list built in this run, so earlier emissions are not
                    // changed by later writes.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a getter throws partway
                    // through the rows.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // release() runs here rather than after each call(), because the same bound query serves
                // every call(). getByLink instead does this in its own finally.
                _sqliteQuery.release();
            }
        });
    }

    @Override
    public Object insertAll(final List<TocItem> items, final Continuation<? super Unit> $completion) {
        // db.setTransactionSuccessful() is reached only after insertionAdapter.insert has returned for the whole list. db.endTransaction()
        // runs on every path, so an exception from any item skips setTransactionSuccessful() but still reaches endTransaction().
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // assertNotMainThread() and beginTransaction() come before the try, so
                // endTransaction() in finally is only reached once beginTransaction() has returned.
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    // The whole list goes through one transaction, so a failure on any item rolls
                    // back the items stored before it. An empty list inserts nothing but still
                    // commits an empty transaction.
                    insertionAdapter.insert(items);
                    // Marking success after insert means endTransaction commits. Skipping this
                    // line would make every insertAll roll back.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final TocItem item, final Continuation<? super Unit> $completion) {
        // This has the same shape as insertAll, but for a single item through insert().
        // setTransactionSuccessful() is skipped if insert() throws, and endTransaction() always runs.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    insertionAdapter.insert(item);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getByLink(final String link, final Continuation<? super TocItem> $completion) {
        // A null link takes bindNull instead of bindString. Several rows may share a link: ORDER BY _id LIMIT 1
        // returns the one with the lowest _id, and no match gives null.
        final RoomSQLiteQuery _sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM scp_toc WHERE link = ? ORDER BY _id LIMIT 1", 1);
        // The single placeholder is position 1, matching the count of 1 given to acquire.
        int _argIndex = 1;
        if (link == null) {
            _sqliteQuery.bindNull(_argIndex);
        } else {
            _sqliteQuery.bindString(_argIndex, link);
        }
        // A fresh CancellationSignal is made for each call and passed to CoroutinesRoom.execute with the read.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false means the read runs outside a transaction. The signal is tied to this call, so
        // cancelling the calling coroutine can cancel the query.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TocItem>() {
            @Override
            public TocItem call() {
                // The cursor gets no cancellation signal of its own. Cancellation depends on the
                // signal passed to execute.
                final Cursor _cursor = DBUtil.query(db, _sqliteQuery, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfSubScpType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_scp_type");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfScpType = CursorUtil.getColumnIndexOrThrow(_cursor, "scp_type");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
                    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                    final int _cursorIndexOfDiscuss = CursorUtil.getColumnIndexOrThrow(_cursor, "discuss");
                    final TocItem _result;
                    // moveToFirst is false on an empty cursor, which sends control to the null
                    // branch. With LIMIT 1, at most one row is ever read.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpSubScpType;
                        if (_cursor.isNull(_cursorIndexOfSubScpType)) {
                            _tmpSubScpType = null;
                        } else {
                            _tmpSubScpType = _cursor.getString(_cursorIndexOfSubScpType);
                        }
                        final String _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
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
                        final int _tmpScpType;
                        _tmpScpType = _cursor.getInt(_cursorIndexOfScpType);
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpDescribe;
                        if (_cursor.isNull(_cursorIndexOfDescribe)) {
                            _tmpDescribe = null;
                        } else {
                            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
                        }
                        final int _tmpRate;
                        _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                        final int _tmpDiscuss;
                        _tmpDiscuss = _cursor.getInt(_cursorIndexOfDiscuss);
                        // The constructor arguments use the same order as in observeRange, so a
                        // change to TocItem's parameters must be made in all three readers.
                        _result = new TocItem(_tmpId,_tmpSubScpType,_tmpCreatedTime,_tmpIndex,_tmpLink,_tmpTitle,_tmpScpType,_tmpAuthor,_tmpImage,_tmpDescribe,_tmpRate,_tmpDiscuss);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Unlike the observing reads, this query goes to release() right after its single
                    // run. It shares the cursor's finally, so it runs however call() exits.
                    _cursor.close();
                    _sqliteQuery.release();
                }
            }
        }, $completion);
    }

    /**
     * A Flow that holds the first row whose link matches, or null while none does, and reruns
     * after each change to scp_toc. With no ORDER BY in its SQL, the row chosen when several share
     * a link is whichever SQLite returns first, which may differ from getByLink.
     */
    @Override
    public Flow<TocItem> observeByLink(final String link) {
        // The count of 1 matches the single placeholder. Unlike getByLink, the query stays
        // acquired for the life of the Flow's Callable.
        final RoomSQLiteQuery _sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM scp_toc WHERE link = ? LIMIT 1", 1);
        int _argIndex = 1;
        _sqliteQuery.bindString(_argIndex, link);
        // As in observeRange, the false skips a transaction for each run, and the scp_toc entry
        // ties reruns to writes on that table.
        return CoroutinesRoom.createFlow(this.db, false, new String[] {"scp_toc"}, new Callable<TocItem>() {
            @Override
            public TocItem call() {
                final Cursor _cursor = DBUtil.query(db, _sqliteQuery, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfSubScpType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_scp_type");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfScpType = CursorUtil.getColumnIndexOrThrow(_cursor, "scp_type");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
                    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                    final int _cursorIndexOfDiscuss = CursorUtil.getColumnIndexOrThrow(_cursor, "discuss");
                    final TocItem _result;
                    // An empty cursor makes moveToFirst false, so the Flow emits null rather than
                    // ending.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpSubScpType;
                        if (_cursor.isNull(_cursorIndexOfSubScpType)) {
                            _tmpSubScpType = null;
                        } else {
                            _tmpSubScpType = _cursor.getString(_cursorIndexOfSubScpType);
                        }
                        final String _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                        }
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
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
                        final int _tmpScpType;
                        _tmpScpType = _cursor.getInt(_cursorIndexOfScpType);
                        final String _tmpAuthor;
                        if (_cursor.isNull(_cursorIndexOfAuthor)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final String _tmpDescribe;
                        if (_cursor.isNull(_cursorIndexOfDescribe)) {
                            _tmpDescribe = null;
                        } else {
                            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
                        }
                        final int _tmpRate;
                        _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                        final int _tmpDiscuss;
                        _tmpDiscuss = _cursor.getInt(_cursorIndexOfDiscuss);
                        _result = new TocItem(_tmpId,_tmpSubScpType,_tmpCreatedTime,_tmpIndex,_tmpLink,_tmpTitle,_tmpScpType,_tmpAuthor,_tmpImage,_tmpDescribe,_tmpRate,_tmpDiscuss);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query must survive for later runs, so it
                    // is released in finalize instead.
                    _cursor.close();
                }
            }

            // This matches observeRange: release is tied to finalization of this Callable, not to
            // any single run.
            @Override
            public void finalize() {
                _sqliteQuery.release();
            }
        });
    }
}

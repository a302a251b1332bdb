/*
 * Room-style implementation of FavouriteDao over a RoomDatabase, with the SQL fixed per method.
 * Writes run through CoroutinesRoom.execute inside a transaction, using insertion adapters or
 * shared DELETE statements that the constructor builds once and each call acquires and releases.
 * Observing reads wrap a pooled RoomSQLiteQuery in CoroutinesRoom.createFlow, which re-runs the
 * Callable whenever a listed table changes, so that query is released only on finalize. One-shot
 * reads release their query as soon as the cursor closes. Every read maps cursor columns to
 * Favourite or CollectionBox by name and turns stored 0/1 integers back into booleans.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.model.user.Favourite;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDaoImpl implements FavouriteDao {
  // Owning database; every statement, transaction and flow in this class is tied to it.
  public final RoomDatabase db;

  // Writes one Favourite per insert call; bind indices 1 to 5 must follow the column list in its
  // query.
  public final EntityInsertionAdapter<Favourite> favouriteInsertionAdapter;

  public final EntityInsertionAdapter<CollectionBox> collectionBoxInsertionAdapter;

  public final SharedSQLiteStatement deleteFavouriteStatement;

  public final SharedSQLiteStatement deleteBoxStatement;

  public final SharedSQLiteStatement deleteFavouritesByBoxStatement;

  public FavouriteDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.favouriteInsertionAdapter = new EntityInsertionAdapter<Favourite>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes an existing row that clashes on a key or unique constraint and
        // writes the new values, so saving the same favourite again overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `favourites` (`link`,`title`,`like`,`hasRead`,`boxId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Favourite entity) {
        // Nullable strings are bound with bindNull because bindString does not accept null.
        if (entity.getLink() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLink());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // Booleans are stored as 1 or 0, e.g. like=true binds 1; the readers below map any
        // non-zero value back to true.
        final int _tmp = entity.getLike() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getHasRead() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // getFavouritesInBox, countFavouritesInBox and deleteFavouritesByBox all filter on this
        // boxId column.
        statement.bindLong(5, entity.getBoxId());
      }
    };
    this.collectionBoxInsertionAdapter = new EntityInsertionAdapter<CollectionBox>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a box built with id 0 is written with a NULL
        // id and the table definition decides its value, while a non-zero id overwrites the box
        // with that id.
        return "INSERT OR REPLACE INTO `collection_box` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CollectionBox entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    // Each SharedSQLiteStatement builds its DELETE once. acquire hands out the compiled statement for
    // reuse.
    this.deleteFavouriteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favourites WHERE link = ?";
        return _query;
      }
    };
    this.deleteBoxStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collection_box WHERE id = ?";
        return _query;
      }
    };
    this.deleteFavouritesByBoxStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favourites WHERE `boxId` = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFavourite(final Favourite favourite,
      final Continuation<? super Unit> continuation) {
    // true runs the Callable in a transaction context; the explicit begin,
    // setTransactionSuccessful and endTransaction still decide the commit, so if insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
          favouriteInsertionAdapter.insert(favourite);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBox(final CollectionBox box, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
          collectionBoxInsertionAdapter.insert(box);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFavourite(final String link, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired once per call and must be released on every path; while
        // it is held, other calls get a freshly compiled copy instead of reusing it.
        final SupportSQLiteStatement _stmt = deleteFavouriteStatement.acquire();
        int _argIndex = 1;
        // A null link is bound as SQL NULL; since link = NULL is never true in SQL, such a call
        // deletes nothing.
        if (link == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, link);
        }
        db.assertNotMainThread();
        db.beginTransaction();
        final Unit _result;
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          _result = Unit.INSTANCE;
        } catch (Throwable _error) {
          db.endTransaction();
          deleteFavouriteStatement.release(_stmt);
          throw _error;
        }
        db.endTransaction();
        // Hand the shared statement back
        deleteFavouriteStatement.release(_stmt);
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object deleteFavouritesByBox(final int boxId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteFavouritesByBoxStatement.acquire();
        int _argIndex = 1;
        // Every favourite whose boxId equals this value is removed, e.g. boxId 3 clears all
        // favourites of box 3; no match simply deletes zero rows.
        _stmt.bindLong(_argIndex, boxId);
        db.assertNotMainThread();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends before the statement is released, so the statement is handed back
          // only after the delete has been committed or rolled back.
          db.endTransaction();
          // Hand the shared statement back
          deleteFavouritesByBoxStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBox(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteBoxStatement.acquire();
        int _argIndex = 1;
        // Removes only the collection_box row with this id; zero matching rows is not an error.
        _stmt.bindLong(_argIndex, id);
        db.assertNotMainThread();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Hand the shared statement back
          deleteBoxStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Favourite>> getFavouritesInBox(final int boxId) {
    // The query comes from Room's pool and is bound once here; the flow below re-runs this same
    // bound query on every emission, so it cannot be released after the first run.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM favourites WHERE `boxId` = ?", 1);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, boxId);
    // Listing favourites makes the flow re-query whenever a write such as insertFavourite or
    // deleteFavourite invalidates that table.
    return CoroutinesRoom.createFlow(db, false, new String[] {"favourites"}, new Callable<List<Favourite>>() {
      @Override
      public List<Favourite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
          // getCount sizes the list up front; a box with no favourites yields an empty list, not
          // null.
          final List<Favourite> _result = new ArrayList<Favourite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Favourite _item;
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
            final boolean _tmpLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLike);
            // Any non-zero stored value counts as true, e.g. 1 or 2 both give like=true.
            _tmpLike = _tmp != 0;
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            _tmpHasRead = _tmp_1 != 0;
            final int _tmpBoxId;
            _tmpBoxId = _cursor.getInt(_cursorIndexOfBoxId);
            _item = new Favourite(_tmpLink,_tmpTitle,_tmpLike,_tmpHasRead,_tmpBoxId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this Callable is garbage-collected, which happens only after
      // the flow no longer holds it.
      @Override
      protected void finalize() {
        _sql.release();
      }
    });
  }

  @Override
  public Flow<List<CollectionBox>> getAllBoxes() {
    // Takes no arguments, so the acquire count is 0; emits every box and re-emits whenever
    // collection_box changes.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM collection_box;", 0);
    return CoroutinesRoom.createFlow(db, false, new String[] {"collection_box"}, new Callable<List<CollectionBox>>() {
      @Override
      public List<CollectionBox> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<CollectionBox> _result = new ArrayList<CollectionBox>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionBox _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new CollectionBox(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _sql.release();
      }
    });
  }

  @Override
  public Flow<Integer> countFavouritesInBox(final int boxId) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT count(*) FROM favourites WHERE `boxId` = ?", 1);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, boxId);
    // Invalidation is per table, so the count is re-emitted after any change to favourites,
    // including changes to other boxes.
    return CoroutinesRoom.createFlow(db, false, new String[] {"favourites"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          final Integer _result;
          // count(*) yields exactly one row, e.g. 4 for a box holding four favourites and 0 for an
          // empty box.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _sql.release();
      }
    });
  }

  @Override
  public Object getFavouriteByLinkOnce(final String link,
      final Continuation<? super Favourite> continuation) {
    // LIMIT 1 stops at the first match; the call resolves to null when no favourite has this link.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM favourites WHERE link = ? LIMIT 1", 1);
    int _argIndex = 1;
    if (link == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, link);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Favourite>() {
      @Override
      public Favourite call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
          final Favourite _result;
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
            final boolean _tmpLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLike);
            _tmpLike = _tmp != 0;
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            _tmpHasRead = _tmp_1 != 0;
            final int _tmpBoxId;
            _tmpBoxId = _cursor.getInt(_cursorIndexOfBoxId);
            _result = new Favourite(_tmpLink,_tmpTitle,_tmpLike,_tmpHasRead,_tmpBoxId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the flow readers, this one-shot query is released as soon as its only run
          // finishes, whether it succeeded or threw.
          _sql.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Favourite> observeFavouriteByLink(final String link) {
    // Same lookup as getFavouriteByLinkOnce, kept alive as a flow that emits the current favourite
    // after each change to favourites, or null once it has been deleted.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM favourites WHERE link = ? LIMIT 1", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, link);
    return CoroutinesRoom.createFlow(db, false, new String[] {"favourites"}, new Callable<Favourite>() {
      @Override
      public Favourite call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxId");
          final Favourite _result;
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
            final boolean _tmpLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLike);
            _tmpLike = _tmp != 0;
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            _tmpHasRead = _tmp_1 != 0;
            final int _tmpBoxId;
            _tmpBoxId = _cursor.getInt(_cursorIndexOfBoxId);
            _result = new Favourite(_tmpLink,_tmpTitle,_tmpLike,_tmpHasRead,_tmpBoxId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _sql.release();
      }
    });
  }

  @Override
  public Object getAllBoxesOnce(final Continuation<? super List<CollectionBox>> continuation) {
    // One-shot counterpart of getAllBoxes: reads the table once and releases the query in the
    // finally block.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM collection_box;", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionBox>>() {
      @Override
      public List<CollectionBox> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<CollectionBox> _result = new ArrayList<CollectionBox>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionBox _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new CollectionBox(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _sql.release();
        }
      }
    }, continuation);
  }
}

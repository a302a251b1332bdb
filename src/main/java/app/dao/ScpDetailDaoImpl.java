/*
 * Room-style ScpDetailDao over the scp_detail table. insert writes one ScpDetail inside a
 * transaction through an insertion adapter built once in the constructor, replacing any row that
 * clashes on a key. observeByLink wraps a pooled, pre-bound query in a Flow that re-reads the
 * table after each write and maps the first matching row, or null when there is none, to a
 * ScpDetail. That query is released only when the Callable is finalized, because every emission
 * reuses it.
 */
package app.dao;

import android.database.Cursor;

import app.prilatec.temp.model.user.ScpDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScpDetailDaoImpl implements ScpDetailDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<ScpDetail> insertionAdapter;

  public ScpDetailDaoImpl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ScpDetail>(db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `scp_detail` (`link`,`detail`,`not_found`,`tags`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ScpDetail entity) {
        if (entity.getLink() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLink());
        }
        if (entity.getDetail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDetail());
        }
        // not_found is a nullable Integer: null is kept as SQL NULL rather than 0, and a value
        // such as 1 is unboxed and widened to long for bindLong.
        if (entity.getNotFound() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNotFound());
        }
        if (entity.getTags() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTags());
        }
      }
    };
  }

  @Override
  public Object insert(final ScpDetail scpDetail,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Runs off the main thread inside a transaction; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
          insertionAdapter.insert(scpDetail);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<ScpDetail> observeByLink(final String link) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM scp_detail WHERE link = ?", 1);
    int _argIndex = 1;
    _sql.bindString(_argIndex, link);
    // Only scp_detail is watched, so each insert through this class triggers a fresh emission for
    // this link.
    return CoroutinesRoom.createFlow(db, false, new String[] {"scp_detail"}, new Callable<ScpDetail>() {
      @Override
      public ScpDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfNotFound = CursorUtil.getColumnIndexOrThrow(_cursor, "not_found");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final ScpDetail _result;
          // The query has no LIMIT, so only the first row is mapped; a link with no stored row
          // emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            final Integer _tmpNotFound;
            // NULL stays null here instead of becoming 0 through getInt, so callers can tell an
            // unset not_found from 0.
            if (_cursor.isNull(_cursorIndexOfNotFound)) {
              _tmpNotFound = null;
            } else {
              _tmpNotFound = _cursor.getInt(_cursorIndexOfNotFound);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            _result = new ScpDetail(_tmpLink,_tmpDetail,_tmpNotFound,_tmpTags);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is collected; releasing it earlier would break
      // later re-runs of the flow.
      @Override
      protected void finalize() {
        _sql.release();
      }
    });
  }
}

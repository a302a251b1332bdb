/*
 * Adds and removes favorite_channels rows through Room. insert binds a FavoriteChannelItem into an
 * INSERT OR REPLACE, so a row that conflicts with an existing one replaces it. deleteByChannelId
 * runs one reusable DELETE statement for a channel id. Each goes through CoroutinesRoom.execute
 * with inTransaction true, wraps its work in its own begin/end transaction pair, and commits only
 * if nothing threw.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import app.prilatec.temp.model.FavoriteChannelItem;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FavoriteDaoImpl implements FavoriteDao {
    /**
     * One compiled DELETE statement shared across calls. Each use takes it with acquire() and
     * hands it back with release().
     */
    public final SharedSQLiteStatement deleteStatement;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FavoriteChannelItem> insertAdapter;

    public FavoriteDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an item whose id is 0 writes NULL to
                // fav_id. Other ids are stored as given.
                return "INSERT OR REPLACE INTO `favorite_channels` (`channelId`,`fav_id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                FavoriteChannelItem value = (FavoriteChannelItem) o;
                String channelId = value.getChannelId();
                if (channelId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, channelId);
                }
                // getId() returns a primitive long, so there is no null branch. The 0 case is
                // handled by nullif in the SQL.
                stmt.bindLong(2, value.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from favorite_channels where channelId=?";
            }
        };
    }

    @Override
    public Object deleteByChannelId(final String channelId, Continuation<? super Unit> continuation) {
        // Takes the shared statement first, binds the id, then deletes inside a transaction. A
        // null id binds NULL, and channelId=NULL matches no row, so nothing is deleted.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = FavoriteDaoImpl.this.deleteStatement.acquire();
                if (channelId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, channelId);
                }
                // The parameter is bound before assertNotMainThread() and beginTransaction() run;
                // the statement comes from deleteStatement and must be handed back on every path.
                FavoriteDaoImpl.this.database.assertNotMainThread();
                FavoriteDaoImpl.this.database.beginTransaction();
                Unit _result;
                try {
                    _stmt.executeUpdateDelete();
                    FavoriteDaoImpl.this.database.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable th) {
                    FavoriteDaoImpl.this.database.endTransaction();
                    FavoriteDaoImpl.this.deleteStatement.release(_stmt);
                    throw th;
                }
                // Success path repeats that order inline: endTransaction() first, then the
                // statement is released below.
                FavoriteDaoImpl.this.database.endTransaction();
                // Free the shared statement for reuse
                FavoriteDaoImpl.this.deleteStatement.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object insert(final FavoriteChannelItem item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // setTransactionSuccessful() is skipped if insert throws; endTransaction() runs
                // either way.
                FavoriteDaoImpl.this.database.assertNotMainThread();
                FavoriteDaoImpl.this.database.beginTransaction();
                try {
                    FavoriteDaoImpl.this.insertAdapter.insert(item);
                    FavoriteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}

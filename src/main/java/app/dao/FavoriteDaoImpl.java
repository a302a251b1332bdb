package app.dao;

import app.prilatec.temp.model.FavoriteChannelItem;

import e1.j_2;
import e1.m_2;
import e1.s_2;
import e1.z_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import s7.k_2;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final z_2 deleteStatement;
    public final s_2 database;
    public final m_2<FavoriteChannelItem> insertAdapter;

    public FavoriteDaoImpl(final s_2 __db) {
        this.database = __db;
        this.insertAdapter = new m_2(__db) {
            @Override
            public String b() {
                // A row with a conflicting key is replaced; nullif turns an id of 0 into NULL, so
                // 0 is stored as NULL while 5 stays 5.
                return "INSERT OR REPLACE INTO `favorite_channels` (`channelId`,`fav_id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void d(h1.e_2 stmt, Object o) {
                FavoriteChannelItem value = (FavoriteChannelItem) o;
                String channelId = value.getChannelId();
                if (channelId == null) {
                    stmt.P(1);
                } else {
                    stmt.D(1, channelId);
                }
                stmt.F(2, value.getId());
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new z_2(__db) {
            @Override
            public String b() {
                return "DELETE from favorite_channels where channelId=?";
            }
        };
    }

    @Override
    public Object deleteByChannelId(final String channelId, v7.d_2<? super k_2> continuation) {
        return j_2.c(this.database, true, new Callable() {
            @Override
            public k_2 call() {
                h1.e_2 _stmt = FavoriteDaoImpl.this.deleteStatement.a();
                String str = channelId;
                if (str == null) {
                    _stmt.P(1);
                } else {
                    _stmt.D(1, str);
                }
                // The parameter is bound before a() and j() run; the statement comes from
                // deleteStatement and must be handed back on every path.
                FavoriteDaoImpl.this.database.a();
                FavoriteDaoImpl.this.database.j();
                k_2 _result;
                try {
                    _stmt.J();
                    FavoriteDaoImpl.this.database.o();
                    _result = k_2.a;
                } catch (Throwable th) {
                    FavoriteDaoImpl.this.database.k();
                    FavoriteDaoImpl.this.deleteStatement.c(_stmt);
                    throw th;
                }
                // Success path repeats that order inline: k() first, then the statement is
                // released below.
                FavoriteDaoImpl.this.database.k();
                z_2 statement = FavoriteDaoImpl.this.deleteStatement;
                // Free the shared statement for reuse
                if (_stmt == statement.c) {
                    statement.a.set(false);
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public Object insert(final FavoriteChannelItem obj, v7.d_2<? super k_2> continuation) {
        return j_2.c(this.database, true, new Callable() {
            @Override
            public k_2 call() {
                // o() is skipped if f throws; k() runs either way.
                FavoriteDaoImpl.this.database.a();
                FavoriteDaoImpl.this.database.j();
                try {
                    FavoriteDaoImpl.this.insertAdapter.f(obj);
                    FavoriteDaoImpl.this.database.o();
                    return k_2.a;
                } finally {
                    FavoriteDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }
}

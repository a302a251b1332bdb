package app.dao2;

import android.database.Cursor;

import e1.j_2;
import e1.m_2;
import e1.s_2;
import e1.x_2;

import g1.b_2;

import h1.e_2;

import s7.k_2;

import v7.d_2;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UiDaoImpl implements UiDao {
    public final s_2 db;

    public final m_2<UiEntry> insertionAdapter;

    public UiDaoImpl(final s_2 database) {
        this.db = database;
        this.insertionAdapter = new m_2<UiEntry>(database) {
            @Override
            public String b() {
                // With OR REPLACE, an entry that clashes with an existing row on a primary key or
                // unique constraint replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `UiTable` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void d(final e_2 statement,
                          final UiEntry entity) {
                // Each field takes P when null and D otherwise. findByKey treats its key argument
                // the same way.
                if (entity.key == null) {
                    statement.P(1);
                } else {
                    statement.D(1, entity.key);
                }
                if (entity.value == null) {
                    statement.P(2);
                } else {
                    statement.D(2, entity.value);
                }
            }
        };
    }

    @Override
    public Object insert(final UiEntry entry, final d_2<? super k_2> $completion) {
        // db.o() is reached only after f(entry) returns without throwing. db.k() in finally runs
        // on every path.
        return j_2.c(db, true, new Callable<k_2>() {
            @Override
            public k_2 call() {
                db.a();
                db.j();
                try {
                    insertionAdapter.f(entry);
                    db.o();
                    return k_2.a;
                } finally {
                    db.k();
                }
            }
        }, $completion);
    }

    @Override
    public m8.c_2<UiEntry> findByKey(final String key) {
        // Only the first matching row is read, and no match gives null. Without ORDER BY, SQLite
        // decides which row is first if several share a key.
        final x_2 _sqliteQuery = x_2.j("SELECT * FROM UiTable where `key`=?", 1);
        int _argIndex = 1;
        if (key == null) {
            _sqliteQuery.P(_argIndex);
        } else {
            _sqliteQuery.D(_argIndex, key);
        }
        return j_2.a(db, false, new String[] {"UiTable"}, new Callable<UiEntry>() {
            @Override
            public UiEntry call() {
                final Cursor _cursor = g1.c_2.b(db, _sqliteQuery, false, null);
                try {
                    final int _cursorIndexOfKey = b_2.b(_cursor, "key");
                    final int _cursorIndexOfValue = b_2.b(_cursor, "value");
                    final UiEntry _result;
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
                        _result = new UiEntry(_tmpKey,_tmpValue);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query goes to k() only when this Callable is finalized, so every call()
                // reuses the same bound key.
                _sqliteQuery.k();
            }
        });
    }
}

package app.dao;

import android.database.Cursor;

import app.converter.CategoriesFromJsonToken;
import app.converter.CategoriesToJsonToken;
import app.converter.Converters;
import app.converter.CountriesFromJsonToken;
import app.converter.GsonProvider;
import app.converter.LanguagesFromJsonToken;
import app.converter.LanguagesToJsonToken;
import app.prilatec.temp.model.Category;
import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.model.ChannelItemMeta;
import app.prilatec.temp.model.Country;
import app.prilatec.temp.model.FavoriteChannelItem;
import app.prilatec.temp.model.Language;
import app.prilatec.temp.model.Source;
import app.prilatec.temp.model.TvGroup;

import b8.l_2;

import e1.j_2;
import e1.m_2;
import e1.s_2;
import e1.v_2;
import e1.x_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import s7.k_2;

/**
 * Row mapping for the channels table plus batched lookups of its sources and favorites. Column
 * order in each SQL string fixes the parameter and cursor indices used below.
 */
public final class ChannelDaoImpl implements ChannelDao {
    public final Converters converter = new Converters();
    public final s_2 database;
    public final m_2<ChannelItemMeta> metaInsertAdapter;
    public final m_2<Source> sourceInsertAdapter;

    public ChannelDaoImpl(final s_2 __db) {
        this.database = __db;
        this.metaInsertAdapter = new m_2(__db) {
            @Override
            public String b() {
                // Ten placeholders map to indices 1..10 in d, in this column order; a row that
                // conflicts is replaced, not kept.
                return "INSERT OR REPLACE INTO `channels` (`name`,`logo`,`url`,`categories`,`countries`,`languages`,`id`,`tvg_id`,`tvg_name`,`tvg_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(h1.e_2 stmt, Object o) {
                ChannelItemMeta value = (ChannelItemMeta) o;
                String str = value.getName();
                if (str == null) {
                    stmt.P(1);
                } else {
                    stmt.D(1, str);
                }
                String str2 = value.getLogo();
                if (str2 == null) {
                    stmt.P(2);
                } else {
                    stmt.D(2, str2);
                }
                String str3 = value.getUrl();
                if (str3 == null) {
                    stmt.P(3);
                } else {
                    stmt.D(3, str3);
                }
                // Categories, countries and languages take no P branch: D always gets what gson.f
                // or fromCountryList returns.
                List<Category> categories = value.getCategories();
                Type categoriesType = new CategoriesToJsonToken().b;
                m5.i_2 gson = GsonProvider.gson;
                String strFromCategoryList = gson.f(categories, categoriesType);
                stmt.D(4, strFromCategoryList);
                String strFromCountryList = ChannelDaoImpl.this.converter.fromCountryList(value.getCountries());
                stmt.D(5, strFromCountryList);
                List<Language> languages = value.getLanguages();
                String strFromLanguagesList = gson.f(languages, new LanguagesToJsonToken().b);
                stmt.D(6, strFromLanguagesList);
                String id = value.getId();
                if (id == null) {
                    stmt.P(7);
                } else {
                    stmt.D(7, id);
                }
                // With no TvGroup, columns 8 to 10 all go through P. The returns below end d
                // early, so a present group's values are never followed by those P calls.
                TvGroup tvg = value.getTvg();
                if (tvg != null) {
                    String id2 = tvg.getId();
                    if (id2 == null) {
                        stmt.P(8);
                    } else {
                        stmt.D(8, id2);
                    }
                    String name = tvg.getName();
                    if (name == null) {
                        stmt.P(9);
                    } else {
                        stmt.D(9, name);
                    }
                    String url = tvg.getUrl();
                    if (url == null) {
                        stmt.P(10);
                        return;
                    } else {
                        stmt.D(10, url);
                        return;
                    }
                }
                stmt.P(8);
                stmt.P(9);
                stmt.P(10);
            }
        };
        this.sourceInsertAdapter = new m_2(__db) {
            @Override
            public String b() {
                // OR IGNORE leaves an existing conflicting row untouched, speeds included.
                // nullif(?, 0) turns an id of 0 into NULL, so 0 is stored as NULL while 7 stays 7.
                return "INSERT OR IGNORE INTO `source` (`url`,`channelId`,`source_id`,`speed`,`speedLastUpdateTime`) VALUES (?,?,nullif(?, 0),?,?)";
            }

            @Override
            public void d(h1.e_2 stmt, Object o) {
                Source value = (Source) o;
                String str = value.getUrl();
                if (str == null) {
                    stmt.P(1);
                } else {
                    stmt.D(1, str);
                }
                String channelId = value.getChannelId();
                if (channelId == null) {
                    stmt.P(2);
                } else {
                    stmt.D(2, channelId);
                }
                stmt.F(3, value.getId());
                stmt.F(4, value.getSpeed());
                stmt.F(5, value.getSpeedLastUpdateTime());
            }
        };
        new AtomicBoolean(false);
    }

    @Override // app.dao.ChannelDao
    public m8.c_2<List<ChannelItem>> getChannelsByCountries(final List<Country> countries) {
        final x_2 _statement = x_2.j("SELECT * FROM channels where countries=?", 1);
        _statement.D(1, this.converter.fromCountryList(countries));
        // Names every table the query reads: channels directly, source and favorite_channels
        // through the batched loads.
        return j_2.a(this.database, true, new String[]{"source", "favorite_channels", "channels"}, new Callable() {
            @Override
            public void finalize() {
                _statement.k();
            }

            @Override
            public List<ChannelItem> call() {
                ChannelDaoImpl.this.database.a();
                ChannelDaoImpl.this.database.j();
                ArrayList<ChannelItem> _result;
                try {
                    Cursor _cursor = g1.c_2.b(ChannelDaoImpl.this.database, _statement, true, null);
                    try {
                        int _cursorIndexOfName = g1.b_2.b(_cursor, "name");
                        int _cursorIndexOfLogo = g1.b_2.b(_cursor, "logo");
                        int _cursorIndexOfUrl = g1.b_2.b(_cursor, "url");
                        int _cursorIndexOfCategories = g1.b_2.b(_cursor, "categories");
                        int _cursorIndexOfCountries = g1.b_2.b(_cursor, "countries");
                        int _cursorIndexOfLanguages = g1.b_2.b(_cursor, "languages");
                        int _cursorIndexOfId = g1.b_2.b(_cursor, "id");
                        int _cursorIndexOfTvgId = g1.b_2.b(_cursor, "tvg_id");
                        int _cursorIndexOfTvgName = g1.b_2.b(_cursor, "tvg_name");
                        int _cursorIndexOfTvgUrl = g1.b_2.b(_cursor, "tvg_url");
                        p.a_2<String, ArrayList<Source>> _collectionSources = new p.a_2<>();
                        p.a_2<String, FavoriteChannelItem> _collectionFavorite = new p.a_2<>();
                        while (_cursor.moveToNext()) {
                            String tmpKey = _cursor.getString(_cursorIndexOfId);
                            // Repeated ids share a single list, so each source is attached to
                            // every row with that id.
                            if (_collectionSources.get(tmpKey) == null) {
                                _collectionSources.put(tmpKey, new ArrayList<>());
                            }
                            // Seeded with null; loadFavorites replaces only ids that have a
                            // favorite row, so the rest stay null.
                            _collectionFavorite.put(_cursor.getString(_cursorIndexOfId), null);
                        }
                        // Rewind before the second pass; without it moveToNext is already past the
                        // last row and the result comes back empty.
                        _cursor.moveToPosition(-1);
                        ChannelDaoImpl.this.loadSources(_collectionSources);
                        ChannelDaoImpl.this.loadFavorites(_collectionFavorite);
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            ChannelItemMeta _tmpMeta;
                            // A row with all ten columns null yields a null meta rather than an
                            // object of nulls.
                            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfUrl)
                                    && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfCountries)
                                    && _cursor.isNull(_cursorIndexOfLanguages) && _cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfTvgId) && _cursor.isNull(_cursorIndexOfTvgName)
                                    && _cursor.isNull(_cursorIndexOfTvgUrl)) {
                                _tmpMeta = null;
                            } else {
                                String tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                                String tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
                                String tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                                String tmpCategories = _cursor.isNull(_cursorIndexOfCategories) ? null : _cursor.getString(_cursorIndexOfCategories);
                                Type categoriesType = new CategoriesFromJsonToken().b;
                                m5.i_2 gson = GsonProvider.gson;
                                List<Category> _tmpCategories = (List<Category>) gson.b(tmpCategories, categoriesType);
                                String tmpCountries = _cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries);
                                List<Country> _tmpCountries = (List<Country>) gson.b(tmpCountries, new CountriesFromJsonToken().b);
                                String tmpLanguages = _cursor.isNull(_cursorIndexOfLanguages) ? null : _cursor.getString(_cursorIndexOfLanguages);
                                List<Language> _tmpLanguages = (List<Language>) gson.b(tmpLanguages, new LanguagesFromJsonToken().b);
                                TvGroup _tmpTvg;
                                // TvGroup is null only when all three tvg columns are null,
                                // matching how the insert adapter writes a missing group.
                                if (_cursor.isNull(_cursorIndexOfTvgId) && _cursor.isNull(_cursorIndexOfTvgName) && _cursor.isNull(_cursorIndexOfTvgUrl)) {
                                    _tmpTvg = null;
                                } else {
                                    String tmpTvgId = _cursor.isNull(_cursorIndexOfTvgId) ? null : _cursor.getString(_cursorIndexOfTvgId);
                                    String tmpTvgName = _cursor.isNull(_cursorIndexOfTvgName) ? null : _cursor.getString(_cursorIndexOfTvgName);
                                    String tmpTvgUrl = _cursor.isNull(_cursorIndexOfTvgUrl) ? null : _cursor.getString(_cursorIndexOfTvgUrl);
                                    _tmpTvg = new TvGroup(tmpTvgId, tmpTvgName, tmpTvgUrl);
                                }
                                _tmpMeta = new ChannelItemMeta(tmpName, tmpLogo, tmpUrl, _tmpTvg, _tmpCategories, _tmpCountries, _tmpLanguages);
                                _tmpMeta.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                            }
                            ArrayList<Source> _tmpSources = _collectionSources.get(_cursor.getString(_cursorIndexOfId));
                            // Keeps the sources list non-null for every item even if the id was
                            // never collected.
                            if (_tmpSources == null) {
                                _tmpSources = new ArrayList<>();
                            }
                            FavoriteChannelItem _tmpFavorite = _collectionFavorite.get(_cursor.getString(_cursorIndexOfId));
                            _result.add(new ChannelItem(_tmpMeta, _tmpSources, _tmpFavorite));
                        }
                        // Reached only after every row converts without throwing; k() in the outer
                        // finally runs either way, after the cursor is closed.
                        ChannelDaoImpl.this.database.o();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ChannelDaoImpl.this.database.k();
                }
                return _result;
            }
        });
    }

    @Override
    public Object insertChannels(final List<ChannelItem> list, v7.d_2<? super k_2> continuation) {
        // The body runs DefaultImpls.insertChannels with the continuation handed to q, not the
        // outer one.
        return v_2.b(this.database, new l_2() {
            @Override
            public Object q(Object o) {
                v7.d_2 transactionContinuation = (v7.d_2) o;
                return ChannelDao.DefaultImpls.insertChannels(ChannelDaoImpl.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insertSources(final List<Source> list, v7.d_2<? super k_2> continuation) {
        return j_2.c(this.database, true, new Callable() {
            @Override
            public k_2 call() {
                ChannelDaoImpl.this.database.a();
                ChannelDaoImpl.this.database.j();
                try {
                    // o() follows the whole batch, so a throw anywhere in e skips it; k() still
                    // runs.
                    ChannelDaoImpl.this.sourceInsertAdapter.e(list);
                    ChannelDaoImpl.this.database.o();
                    return k_2.a;
                } finally {
                    ChannelDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    /**
     * Fills map values in place for keys present in favorite_channels; keys with no row keep their
     * current value.
     */
    public final void loadFavorites(p.a_2<String, FavoriteChannelItem> map) {
        if (map.isEmpty()) {
            return;
        }
        // Look the keys up in batches of at most 999
        if (map.h > 999) {
            p.a_2<String, FavoriteChannelItem> _tmpInnerMap = new p.a_2<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = map.h;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.h(_mapIndex), null);
                _mapIndex++;
                if (++_tmpIndex == 999) {
                    loadFavorites(_tmpInnerMap);
                    // Results land in the inner map's values, so they must be copied back into the
                    // caller's map.
                    map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new p.a_2<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial batch; 1998 keys leave none, so nothing extra runs.
            if (_tmpIndex > 0) {
                loadFavorites(_tmpInnerMap);
                map.putAll(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `channelId`,`fav_id` FROM `favorite_channels` WHERE `channelId` IN (");
        int _inputSize = map.keySet().size();
        g1.d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        x_2 _stmt = x_2.j(_sql, _argCount);
        int _argIndex2 = 1;
        Iterator keysIterator = map.keySet().iterator();
        while (keysIterator.hasNext()) {
            String _item4 = (String) keysIterator.next();
            if (_item4 == null) {
                _stmt.P(_argIndex2);
            } else {
                _stmt.D(_argIndex2, _item4);
            }
            _argIndex2++;
        }
        Cursor _cursor = g1.c_2.b(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = g1.b_2.a(_cursor, "channelId");
            // Without a channelId column the map is returned unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions follow the SELECT column order; reordering that list breaks these
            // reads.
            int _cursorIndexOfChannelId = 0;
            int _cursorIndexOfFavId = 1;
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only requested ids are written, so the key set never grows.
                if (map.containsKey(_tmpKey)) {
                    String _tmpChannelId = _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId);
                    long _tmpId = _cursor.getLong(_cursorIndexOfFavId);
                    map.put(_tmpKey, new FavoriteChannelItem(_tmpChannelId, _tmpId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each source row to the list already stored under its channelId; lists are mutated,
     * never replaced.
     */
    public final void loadSources(p.a_2<String, ArrayList<Source>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Look the keys up in batches of at most 999
        if (map.h > 999) {
            p.a_2<String, ArrayList<Source>> _tmpInnerMap = new p.a_2<>(999);
            int _mapIndex = 0;
            int _tmpIndex = 0;
            int _limit = map.h;
            while (_tmpIndex < _limit) {
                _tmpInnerMap.put(map.h(_tmpIndex), map.l(_tmpIndex));
                _tmpIndex++;
                if (++_mapIndex == 999) {
                    loadSources(_tmpInnerMap);
                    _tmpInnerMap = new p.a_2<>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSources(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `url`,`channelId`,`source_id`,`speed`,`speedLastUpdateTime` FROM `source` WHERE `channelId` IN (");
        int _inputSize = map.keySet().size();
        g1.d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        x_2 _stmt = x_2.j(_sql, _argCount);
        int _argIndex2 = 1;
        Iterator keysIterator = map.keySet().iterator();
        while (keysIterator.hasNext()) {
            String _item5 = (String) keysIterator.next();
            if (_item5 == null) {
                _stmt.P(_argIndex2);
            } else {
                _stmt.D(_argIndex2, _item5);
            }
            _argIndex2++;
        }
        Cursor _cursor = g1.c_2.b(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = g1.b_2.a(_cursor, "channelId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions 0..4 follow the SELECT column order above.
            int _cursorIndexOfUrl = 0;
            int _cursorIndexOfChannelId = 1;
            int _cursorIndexOfId = 2;
            int _cursorIndexOfSpeed = 3;
            int _cursorIndexOfSpeedLastUpdateTime = 4;
            while (_cursor.moveToNext()) {
                ArrayList<Source> arrayList = map.get(_cursor.getString(_itemKeyIndex));
                // Rows whose channelId has no list in the map are dropped.
                if (arrayList != null) {
                    String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                    String _tmpChannelId2 = _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId);
                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    long _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
                    long _tmpSpeedLastUpdateTime = _cursor.getLong(_cursorIndexOfSpeedLastUpdateTime);
                    arrayList.add(new Source(_tmpUrl, _tmpChannelId2, _tmpId, _tmpSpeed, _tmpSpeedLastUpdateTime));
                }
            }
        } finally {
            _cursor.close();
        }
    }
}

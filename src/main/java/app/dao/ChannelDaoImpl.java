/*
 * Reads and writes channel rows, their stream sources and their favorite marks through a Room
 * database. Two insertion adapters turn ChannelItemMeta and Source objects into bound INSERT
 * statements, and the category, country and language lists are stored as text.
 * getChannelsByCountries returns a Flow whose query first collects the channel ids of the matching
 * rows. It then calls loadSources and loadFavorites to fill maps keyed by id through batched IN
 * queries, and finally builds one ChannelItem per row from the row, its source list and its
 * favorite. Writes run inside a transaction, through either CoroutinesRoom.execute or
 * withTransaction.
 */
package app.dao;

import java.util.Map;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import android.database.Cursor;

import app.converter.CategoryListTypeToken;
import app.converter.Converters;
import app.converter.CountryListTypeToken;
import app.converter.GsonHolder;
import app.converter.LanguageListTypeToken;
import app.prilatec.temp.model.Category;
import app.prilatec.temp.model.ChannelItem;
import app.prilatec.temp.model.ChannelItemMeta;
import app.prilatec.temp.model.Country;
import app.prilatec.temp.model.FavoriteChannelItem;
import app.prilatec.temp.model.Language;
import app.prilatec.temp.model.Source;
import app.prilatec.temp.model.TvGroup;

import kotlin.jvm.functions.Function1;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChannelDaoImpl implements ChannelDao {
    /**
     * Shared by the meta adapter and getChannelsByCountries. It turns a country list into the text
     * that is stored in the countries column and compared against it.
     */
    public final Converters converter = new Converters();
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every channel insert.
     */
    public final EntityInsertionAdapter<ChannelItemMeta> metaInsertAdapter;
    public final EntityInsertionAdapter<Source> sourceInsertAdapter;

    public ChannelDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // Maps each ChannelItemMeta to one `channels` row. The TvGroup fields are flattened into
        // the three tvg_ columns.
        this.metaInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders map to indices 1..10 in bind, in this column order; a row that
                // conflicts is replaced, not kept.
                return "INSERT OR REPLACE INTO `channels` (`name`,`logo`,`url`,`categories`,`countries`,`languages`,`id`,`tvg_id`,`tvg_name`,`tvg_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ChannelItemMeta value = (ChannelItemMeta) o;
                String name = value.getName();
                if (name == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, name);
                }
                String logo = value.getLogo();
                if (logo == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, logo);
                }
                String url = value.getUrl();
                if (url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, url);
                }
                // Categories, countries and languages take no bindNull branch: bindString always
                // gets what gson.toJson or fromCountryList returns.
                List<Category> categories = value.getCategories();
                // The type token keeps the List<Category> element type, so Gson writes each
                // element as a Category and not as a raw object.
                Type categoriesType = new CategoryListTypeToken().getType();
                Gson gson = GsonHolder.gson;
                String strFromCategoryList = gson.toJson(categories, categoriesType);
                stmt.bindString(4, strFromCategoryList);
                // Countries go through Converters and not through Gson. getChannelsByCountries
                // compares the column against this same converter's output, so equal lists must
                // produce identical text here and there.
                String strFromCountryList = ChannelDaoImpl.this.converter.fromCountryList(value.getCountries());
                stmt.bindString(5, strFromCountryList);
                List<Language> languages = value.getLanguages();
                String strFromLanguagesList = gson.toJson(languages, new LanguageListTypeToken().getType());
                stmt.bindString(6, strFromLanguagesList);
                // The id goes to index 7, after the three list columns, matching the column order
                // in createQuery.
                String id = value.getId();
                if (id == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, id);
                }
                // With no TvGroup, columns 8 to 10 all go through bindNull. The returns below end
                // bind early, so a present group's values are never followed by those calls.
                TvGroup tvg = value.getTvg();
                if (tvg != null) {
                    String tvgId = tvg.getId();
                    if (tvgId == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, tvgId);
                    }
                    String tvgName = tvg.getName();
                    if (tvgName == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, tvgName);
                    }
                    String tvgUrl = tvg.getUrl();
                    if (tvgUrl == null) {
                        stmt.bindNull(10);
                        return;
                    } else {
                        stmt.bindString(10, tvgUrl);
                        return;
                    }
                }
                stmt.bindNull(8);
                stmt.bindNull(9);
                stmt.bindNull(10);
            }
        };
        // Maps each Source to one `source` row. A row that hits a uniqueness conflict is skipped
        // and the stored row is kept.
        this.sourceInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so index 3 holds NULL whenever getId()
                // returns 0. Any other id is written as given.
                return "INSERT OR IGNORE INTO `source` (`url`,`channelId`,`source_id`,`speed`,`speedLastUpdateTime`) VALUES (?,?,nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                Source value = (Source) o;
                String url = value.getUrl();
                if (url == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, url);
                }
                String channelId = value.getChannelId();
                if (channelId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, channelId);
                }
                // Id, speed and update time are primitive longs, so they need no null branch. The
                // id still passes through nullif in the SQL.
                stmt.bindLong(3, value.getId());
                stmt.bindLong(4, value.getSpeed());
                stmt.bindLong(5, value.getSpeedLastUpdateTime());
            }
        };
    }

    @Override // app.dao.ChannelDao
    public Flow<List<ChannelItem>> getChannelsByCountries(final List<Country> countries) {
        // The country list is serialized with the same converter as the stored column and matched
        // by whole-text equality, not by membership. Only rows whose stored text equals this exact
        // string are returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM channels where countries=?", 1);
        _statement.bindString(1, this.converter.fromCountryList(countries));
        // createFlow re-runs call() whenever any of the three listed tables changes. With
        // inTransaction true, each run reads the channel rows and their related rows in one
        // transaction.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"source", "favorite_channels", "channels"}, new Callable() {
            // The acquired query goes back to RoomSQLiteQuery's pool only when the garbage
            // collector finalizes this callable, because the flow may run call() many times on the
            // same statement.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<ChannelItem> call() {
                // assertNotMainThread throws if call() runs on the main thread. The transaction
                // keeps the channel rows and the source and favorite lookups consistent with one
                // another.
                ChannelDaoImpl.this.database.assertNotMainThread();
                ChannelDaoImpl.this.database.beginTransaction();
                ArrayList<ChannelItem> _result;
                try {
                    Cursor _cursor = DBUtil.query(ChannelDaoImpl.this.database, _statement, true, null);
                    try {
                        // Column indexes are looked up once by name before the loops.
                        // getColumnIndexOrThrow fails at once if a column is missing.
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                        int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                        int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
                        int _cursorIndexOfLanguages = CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfTvgId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_id");
                        int _cursorIndexOfTvgName = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_name");
                        int _cursorIndexOfTvgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tvg_url");
                        // Both maps are keyed by channel id and filled with placeholders in this
                        // first pass, so the loaders can query every id of the result together.
                        ArrayMap<String, ArrayList<Source>> _collectionSources = new ArrayMap<>();
                        ArrayMap<String, FavoriteChannelItem> _collectionFavorite = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            String tmpKey = _cursor.getString(_cursorIndexOfId);
                            // Rows that share an id share one list, so the sources for that id are
                            // queried once.
                            if (_collectionSources.get(tmpKey) == null) {
                                _collectionSources.put(tmpKey, new ArrayList<>());
                            }
                            // Null stands for "no favorite" until loadFavorites replaces it. Ids
                            // with no favorite_channels row stay null.
                            _collectionFavorite.put(_cursor.getString(_cursorIndexOfId), null);
                        }
                        // Rewinds to before the first row so the second loop visits every row
                        // again. Without it, moveToNext would return false at once and the result
                        // would be empty.
                        _cursor.moveToPosition(-1);
                        // Both loaders run inside this transaction and fill the maps in place: the
                        // lists gain Source objects, and the favorite values are replaced.
                        ChannelDaoImpl.this.loadSources(_collectionSources);
                        ChannelDaoImpl.this.loadFavorites(_collectionFavorite);
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            ChannelItemMeta _tmpMeta;
                            // A row whose ten columns are all NULL yields a ChannelItem with a
                            // null meta. Its sources and favorite are still looked up under a null
                            // id.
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
                                Type categoriesType = new CategoryListTypeToken().getType();
                                Gson gson = GsonHolder.gson;
                                // A NULL categories column hands null to Gson.fromJson, which
                                // returns null, so the list is null and not empty.
                                List<Category> _tmpCategories = gson.fromJson(tmpCategories, categoriesType);
                                String tmpCountries = _cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries);
                                // Countries are read back with Gson and the country type token,
                                // while bind wrote them through Converters.fromCountryList.
                                // Reading therefore depends on that text being JSON that Gson can
                                // parse into List<Country>.
                                List<Country> _tmpCountries = gson.fromJson(tmpCountries, new CountryListTypeToken().getType());
                                String tmpLanguages = _cursor.isNull(_cursorIndexOfLanguages) ? null : _cursor.getString(_cursorIndexOfLanguages);
                                List<Language> _tmpLanguages = gson.fromJson(tmpLanguages, new LanguageListTypeToken().getType());
                                TvGroup _tmpTvg;
                                // Same rule as for the meta: tvg is null only when all three tvg_
                                // columns are NULL. A single non-null column gives a TvGroup whose
                                // other fields are null.
                                if (_cursor.isNull(_cursorIndexOfTvgId) && _cursor.isNull(_cursorIndexOfTvgName) && _cursor.isNull(_cursorIndexOfTvgUrl)) {
                                    _tmpTvg = null;
                                } else {
                                    String tmpTvgId = _cursor.isNull(_cursorIndexOfTvgId) ? null : _cursor.getString(_cursorIndexOfTvgId);
                                    String tmpTvgName = _cursor.isNull(_cursorIndexOfTvgName) ? null : _cursor.getString(_cursorIndexOfTvgName);
                                    String tmpTvgUrl = _cursor.isNull(_cursorIndexOfTvgUrl) ? null : _cursor.getString(_cursorIndexOfTvgUrl);
                                    _tmpTvg = new TvGroup(tmpTvgId, tmpTvgName, tmpTvgUrl);
                                }
                                _tmpMeta = new ChannelItemMeta(tmpName, tmpLogo, tmpUrl, _tmpTvg, _tmpCategories, _tmpCountries, _tmpLanguages);
                                // The id is not a constructor argument, so it is set afterwards
                                // from the id column.
                                _tmpMeta.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                            }
                            // Falls back to an empty list if no list is stored under this id, so
                            // each ChannelItem gets a non-null source list.
                            ArrayList<Source> _tmpSources = _collectionSources.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpSources == null) {
                                _tmpSources = new ArrayList<>();
                            }
                            // The favorite is null when the channel has no favorite_channels row.
                            FavoriteChannelItem _tmpFavorite = _collectionFavorite.get(_cursor.getString(_cursorIndexOfId));
                            _result.add(new ChannelItem(_tmpMeta, _tmpSources, _tmpFavorite));
                        }
                        // Reached only after every row converts without throwing; endTransaction() in
                        // the outer finally runs either way, after the cursor is closed.
                        ChannelDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ChannelDaoImpl.this.database.endTransaction();
                }
                return _result;
            }
        });
    }

    /**
     * withTransaction runs the block inside one database transaction. The transaction commits when
     * the block completes and rolls back if it throws.
     */
    @Override
    public Object insertChannels(final List<ChannelItem> list, Continuation<? super Unit> continuation) {
        // The body runs DefaultImpls.insertChannels with the continuation handed to invoke, not
        // the outer one.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                return ChannelDao.DefaultImpls.insertChannels(ChannelDaoImpl.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object insertChannelMetas(final List<ChannelItemMeta> list, Continuation<? super Unit> continuation) {
        // Hands this DAO and the list to MetaInsertCallable. execute runs it with inTransaction
        // true, on Room's transaction executor rather than the caller's thread.
        return CoroutinesRoom.execute(this.database, true, new MetaInsertCallable(this, list), continuation);
    }

    @Override
    public Object insertSources(final List<Source> list, Continuation<? super Unit> continuation) {
        // Inserts the whole list in one transaction. Under INSERT OR IGNORE, rows that conflict
        // are skipped without failing the batch.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                ChannelDaoImpl.this.database.assertNotMainThread();
                ChannelDaoImpl.this.database.beginTransaction();
                try {
                    // setTransactionSuccessful() follows the whole batch, so a throw anywhere in
                    // insert skips it; endTransaction() still runs.
                    ChannelDaoImpl.this.sourceInsertAdapter.insert(list);
                    ChannelDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChannelDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets each key's value to the favorite row for that channel id and leaves keys with no row at
     * null. If several rows share a channelId, the last row read wins. Keys are read from the
     * caller's map and results are written back into it, so the map must already hold every id to
     * look up.
     */
    public final void loadFavorites(ArrayMap<String, FavoriteChannelItem> map) {
        if (map.isEmpty()) {
            return;
        }
        // Look the keys up in batches of at most 999
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, FavoriteChannelItem> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = map.size();
            while (_mapIndex < _limit) {
                // Batch values start as null. After the recursive call fills them, putAll copies
                // them over the same keys in map. That changes no key count or index, so the index
                // walk using _limit stays valid.
                _tmpInnerMap.put(map.keyAt(_mapIndex), null);
                _mapIndex++;
                // For 2,000 keys this runs the single-query path on batches of 999 and 999, and
                // the remaining 2 keys go through the tail call below. With exactly 1,998 keys,
                // _tmpIndex is 0 after the loop and no tail call runs.
                if (++_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadFavorites(_tmpInnerMap);
                    map.putAll((Map<String, FavoriteChannelItem>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadFavorites(_tmpInnerMap);
                map.putAll((Map<String, FavoriteChannelItem>) _tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `channelId`,`fav_id` FROM `favorite_channels` WHERE `channelId` IN (");
        // Adds one ? per key. With three keys the SQL ends in IN (?,?,?) and _argCount is 3, and
        // the loop below binds keySet in the same order from index 1.
        int _inputSize = map.keySet().size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        Iterator keysIterator = map.keySet().iterator();
        while (keysIterator.hasNext()) {
            String _item = (String) keysIterator.next();
            // A null key binds NULL, and channelId IN (NULL) matches no row, so a null id never
            // receives a favorite.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The finally below closes the cursor on every path, including the early return.
        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "channelId");
            // If the result has no channelId column, nothing is filled and every value keeps what
            // it had.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the SELECT list: channelId first, fav_id second.
            int _cursorIndexOfChannelId = 0;
            int _cursorIndexOfFavId = 1;
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows are matched back to keys by exact string. The containsKey check keeps rows
                // that were not asked for out of the map, so its size never grows.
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
     * Appends each source row to the list stored under its channel id in the caller's map. Ids
     * with no rows keep their lists unchanged. The values are mutable lists shared with the batch
     * maps, so nothing has to be copied back.
     */
    public final void loadSources(ArrayMap<String, ArrayList<Source>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Look the keys up in batches of at most 999
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<Source>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = map.size();
            while (_mapIndex < _limit) {
                // The batch map holds the same list objects as map, so rows appended during the
                // recursive call appear in the caller's lists.
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                if (++_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadSources(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadSources(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // The column order in this SELECT fixes the positions 0 to 4 read below.
        _stringBuilder.append("SELECT `url`,`channelId`,`source_id`,`speed`,`speedLastUpdateTime` FROM `source` WHERE `channelId` IN (");
        int _inputSize = map.keySet().size();
        // One ? per key, bound in keySet order from index 1. As with favorites, a null key binds
        // NULL and matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        Iterator keysIterator = map.keySet().iterator();
        while (keysIterator.hasNext()) {
            String _item = (String) keysIterator.next();
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "channelId");
            // Without a channelId column no list is touched.
            if (_itemKeyIndex == -1) {
                return;
            }
            int _cursorIndexOfUrl = 0;
            int _cursorIndexOfChannelId = 1;
            int _cursorIndexOfId = 2;
            int _cursorIndexOfSpeed = 3;
            int _cursorIndexOfSpeedLastUpdateTime = 4;
            while (_cursor.moveToNext()) {
                // Rows whose channel id has no list, whether it was not requested or is mapped to
                // null, are skipped.
                ArrayList<Source> arrayList = map.get(_cursor.getString(_itemKeyIndex));
                if (arrayList != null) {
                    String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                    String _tmpChannelId = _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId);
                    long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    long _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
                    long _tmpSpeedLastUpdateTime = _cursor.getLong(_cursorIndexOfSpeedLastUpdateTime);
                    arrayList.add(new Source(_tmpUrl, _tmpChannelId, _tmpId, _tmpSpeed, _tmpSpeedLastUpdateTime));
                }
            }
        } finally {
            _cursor.close();
        }
    }
}

/*
 * Gives the reader-data Room database its file name and three DAO accessors; SchemaDatabase opens
 * and tracks it, and the _Impl creates each DAO once per instance.
 */
package app.prilatec.temp.data.local.databases;

import app.dao.FavouriteDao;
import app.dao.ReadHistoryDao;
import app.dao.ReadLaterDao;

/**
 * The reader's own data: read history, read later, and favourites grouped into boxes.
 * UserInfoDatabase_Impl creates the tables; the app builds it once (base.AppComponent).
 */
public abstract class UserInfoDatabase extends SchemaDatabase {
    public static final String NAME = "user_info";

    public abstract ReadHistoryDao readHistoryDao();

    public abstract ReadLaterDao readLaterDao();

    public abstract FavouriteDao favouriteDao();
}

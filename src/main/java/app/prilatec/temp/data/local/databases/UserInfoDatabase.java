package app.prilatec.temp.data.local.databases;

import app.dao2.FavouriteDao;
import app.dao2.ReadHistoryDao2;
import app.dao2.ReadLaterDao;

/**
 * The reader's own data: read history, read later, and favourites grouped into boxes.
 * UserInfoDatabase_Impl creates the tables; the app builds it once (base.AppComponent).
 */
public abstract class UserInfoDatabase extends SchemaDatabase {
    public static final String NAME = "user_info";

    public abstract ReadHistoryDao2 scpRecordDao();

    public abstract ReadLaterDao tagDao();

    public abstract FavouriteDao userInfoDao();
}

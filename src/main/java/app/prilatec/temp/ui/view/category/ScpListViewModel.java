package app.prilatec.temp.ui.view.category;

import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.prilatec.temp.data.local.databases.TocDatabase;
import app.prilatec.temp.data.local.databases.UserInfoDatabase;

import app.dao.FavouriteDao;
import app.dao.ReadLaterDao;
import app.dao.TocDao;

/**
 * Holds the DAOs and API service for the list screen.
 */
public final class ScpListViewModel extends ViewModel {
    public final ReadLaterDao userDataDao;
    public final FavouriteDao userInfoDao;
    public final TocDao tocDao ;
    public final ApiService service;

    public ScpListViewModel(TocDatabase tocDatabase, UserInfoDatabase userDatabase, ApiService service) {
        this.service = service;
        // Field and accessor names differ: userDataDao comes from tagDao() and userInfoDao from
        // userInfoDao().
        userDataDao = userDatabase.tagDao();
        userInfoDao = userDatabase.userInfoDao();
        tocDao = tocDatabase.tocDao();
    }
}

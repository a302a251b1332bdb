/*
 * View model that holds data access for a list screen: read-later and favourite DAOs from the user
 * database, the table-of-contents DAO from its own database, and an API service. Each is obtained
 * once in the constructor and kept in a final field.
 */
package app.prilatec.temp.ui.view.category;

import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.prilatec.temp.data.local.databases.TocDatabase;
import app.prilatec.temp.data.local.databases.UserInfoDatabase;

import app.dao.FavouriteDao;
import app.dao.ReadLaterDao;
import app.dao.TocDao;

public final class ScpListViewModel extends ViewModel {
    public final ReadLaterDao laterDao;
    public final FavouriteDao favouritesDao;
    public final TocDao tocDao;
    public final ApiService service;

    public ScpListViewModel(TocDatabase tocDatabase, UserInfoDatabase userDatabase, ApiService service) {
        this.service = service;
        // Field and accessor names differ: laterDao comes from readLaterDao() and favouritesDao from
        // favouriteDao().
        laterDao = userDatabase.readLaterDao();
        favouritesDao = userDatabase.favouriteDao();
        // The three DAOs come from two databases, so the user and table-of-contents data are
        // reached through separate database objects.
        tocDao = tocDatabase.tocDao();
    }
}

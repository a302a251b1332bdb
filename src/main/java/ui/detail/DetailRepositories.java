/*
 * Groups the coroutine dispatcher, API services and DAOs the detail screen draws on, as public
 * mutable fields assigned from outside. The constructor sets none of them, so each stays null
 * until assigned.
 */
package ui.detail;

import androidx.lifecycle.MutableLiveData;

import app.dao.FavouriteDao;
import app.dao.ReadHistoryDao;
import app.dao.ReadLaterDao;
import app.dao.ScpDetailDao;
import app.dao.TocDao;

import api.ApiService;

import channel.remote.SettingsDao;

import kotlinx.coroutines.CoroutineDispatcher;

import search.SearchDao;

public final class DetailRepositories {
    public CoroutineDispatcher ioDispatcher;

    public ApiService apiManager;

    /**
     * A second ApiService field, separate from apiManager, though both have the same type.
     */
    public ApiService scpTocService;

    public ScpDetailDao detailDao;

    public SettingsDao settingsDao;

    public FavouriteDao likeDao;

    public ReadLaterDao laterDao;

    public TocDao tocDao;

    public SearchDao searchDao;

    public ReadHistoryDao historyDao;

    public DetailRepositories() {
        // Created and discarded; nothing keeps a reference to them
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}

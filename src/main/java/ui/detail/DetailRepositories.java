package ui.detail;

import androidx.lifecycle.f0_2;

import app.dao2.FavouriteDao;
import app.dao2.ReadHistoryDao2;
import app.dao2.ReadLaterDao;
import app.dao2.ScpDetailDao;
import app.dao2.TocDao;

import channel.remote.SettingsDao;

import j8.a0_2;

import search.SearchDao;

/**
 * Data sources for the detail screen. All fields are public and stay null until something assigns
 * them.
 */
public final class DetailRepositories {
    public a0_2 scpApi;

    public ScpDetailDao detailDao;

    public SettingsDao settingsDao;

    public FavouriteDao likeDao;

    public ReadLaterDao laterDao;

    public TocDao tocDao;

    public SearchDao searchDao;

    public ReadHistoryDao2 historyDao;

    public DetailRepositories() {
        // Created and discarded; nothing keeps a reference to them
        new f0_2<>();
        new f0_2<>();
    }

    public final ReadLaterDao getLaterDao() {
        return laterDao;
    }

    public final FavouriteDao getLikeDao() {
        return likeDao;
    }
}

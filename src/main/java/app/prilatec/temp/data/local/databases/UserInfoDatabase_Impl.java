/*
 * Supplies SchemaDatabase with the reader-data database's pieces: its identity hash, SQL for
 * history, read-later, favourites and box tables, and the list used to clear, drop and track them.
 * DAOs are built lazily and reused.
 */
package app.prilatec.temp.data.local.databases;

import app.dao.FavouriteDao;
import app.dao.FavouriteDaoImpl;
import app.dao.ReadHistoryDao;
import app.dao.ReadHistoryDaoImpl;
import app.dao.ReadLaterDao;
import app.dao.ReadLaterDaoImpl;

/**
 * UserInfoDatabase as Room's annotation processor would write it: the tables that the DAOs' SQL uses.
 */
public final class UserInfoDatabase_Impl extends UserInfoDatabase {
    /**
     * Stored in room_master_table when the tables are created and checked against the file on each
     * open.
     */
    static final String IDENTITY_HASH = "user_info_1";

    private ReadHistoryDao _readHistoryDao;

    private ReadLaterDao _readLaterDao;

    private FavouriteDao _favouriteDao;

    @Override
    protected String identityHash() {
        return IDENTITY_HASH;
    }

    @Override
    protected String[] createStatements() {
        // read_history and read_later have the same columns and one row per link. favourites is
        // keyed by link, so an article sits in at most one box. boxId is a plain integer with no
        // foreign key, and collection_box ids are never reused after a delete.
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `read_history` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `viewTime` INTEGER NOT NULL, PRIMARY KEY(`link`))",
                "CREATE TABLE IF NOT EXISTS `read_later` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `viewTime` INTEGER NOT NULL, PRIMARY KEY(`link`))",
                "CREATE TABLE IF NOT EXISTS `favourites` (`link` TEXT NOT NULL, `title` TEXT NOT NULL, `like` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `boxId` INTEGER NOT NULL, PRIMARY KEY(`link`))",
                "CREATE TABLE IF NOT EXISTS `collection_box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)"
        };
    }

    @Override
    protected String[] tableNames() {
        // All four tables must be listed, or clearAllTables leaves rows behind.
        return new String[] {"read_history", "read_later", "favourites", "collection_box"};
    }

    @Override
    public synchronized ReadHistoryDao readHistoryDao() {
        // Synchronized so that concurrent first calls share one ReadHistoryDaoImpl.
        if (_readHistoryDao == null) {
            _readHistoryDao = new ReadHistoryDaoImpl(this);
        }
        return _readHistoryDao;
    }

    @Override
    public synchronized ReadLaterDao readLaterDao() {
        if (_readLaterDao == null) {
            _readLaterDao = new ReadLaterDaoImpl(this);
        }
        return _readLaterDao;
    }

    @Override
    public synchronized FavouriteDao favouriteDao() {
        if (_favouriteDao == null) {
            _favouriteDao = new FavouriteDaoImpl(this);
        }
        return _favouriteDao;
    }
}

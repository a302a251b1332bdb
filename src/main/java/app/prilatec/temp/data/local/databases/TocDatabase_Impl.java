/*
 * Supplies SchemaDatabase with the content cache's pieces: its identity hash, SQL for the TOC,
 * detail and UI tables, and their names for clearing, dropping and tracking. Each DAO is built on
 * first request and kept for this instance.
 */
package app.prilatec.temp.data.local.databases;

import app.dao.ScpDetailDao;
import app.dao.ScpDetailDaoImpl;
import app.dao.TocDao;
import app.dao.TocDaoImpl;
import app.dao.UiDao;
import app.dao.UiDaoImpl;

/**
 * TocDatabase as Room's annotation processor would write it: the tables that the DAOs' SQL uses.
 */
public final class TocDatabase_Impl extends TocDatabase {
    /**
     * Stored in room_master_table on creation and compared on every open of the file.
     */
    static final String IDENTITY_HASH = "toc_1";

    private TocDao _tocDao;

    private UiDao _uiDao;

    private ScpDetailDao _scpDetailDao;

    @Override
    protected String identityHash() {
        return IDENTITY_HASH;
    }

    @Override
    protected String[] createStatements() {
        // scp_detail is keyed by link, and scp_toc rows carry a link too; no foreign key joins
        // them, so a detail may exist without a TOC row. UiTable keeps one value per key.
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `scp_toc` (`_id` INTEGER NOT NULL, `sub_scp_type` TEXT, `created_time` TEXT, `_index` INTEGER NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `scp_type` INTEGER NOT NULL, `author` TEXT, `image` TEXT, `describe` TEXT, `rate` INTEGER NOT NULL, `discuss` INTEGER NOT NULL, PRIMARY KEY(`_id`))",
                "CREATE TABLE IF NOT EXISTS `scp_detail` (`link` TEXT NOT NULL, `detail` TEXT, `not_found` INTEGER, `tags` TEXT, PRIMARY KEY(`link`))",
                "CREATE TABLE IF NOT EXISTS `UiTable` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))"
        };
    }

    @Override
    protected String[] tableNames() {
        // Must match the tables created above, or clearing and tracking skip the missing ones.
        return new String[] {"scp_toc", "scp_detail", "UiTable"};
    }

    @Override
    public synchronized TocDao tocDao() {
        // Synchronized so that racing first calls get one TocDaoImpl.
        if (_tocDao == null) {
            _tocDao = new TocDaoImpl(this);
        }
        return _tocDao;
    }

    @Override
    public synchronized UiDao uiDao() {
        if (_uiDao == null) {
            _uiDao = new UiDaoImpl(this);
        }
        return _uiDao;
    }

    @Override
    public synchronized ScpDetailDao scpDetailDao() {
        if (_scpDetailDao == null) {
            _scpDetailDao = new ScpDetailDaoImpl(this);
        }
        return _scpDetailDao;
    }
}

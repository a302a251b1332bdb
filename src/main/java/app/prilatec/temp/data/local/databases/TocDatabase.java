/*
 * Gives the content cache's Room database its file name and three DAO accessors; SchemaDatabase
 * opens and tracks it, and the _Impl builds each DAO once.
 */
package app.prilatec.temp.data.local.databases;

import app.dao.ScpDetailDao;
import app.dao.TocDao;
import app.dao.UiDao;

/**
 * Caches of the content server: the table of contents, article details and the UI's JSON.
 * TocDatabase_Impl creates the tables; the app builds it once (base.AppComponent).
 */
public abstract class TocDatabase extends SchemaDatabase {
    public static final String NAME = "toc";

    public abstract TocDao tocDao();

    public abstract UiDao uiDao();

    public abstract ScpDetailDao scpDetailDao();
}

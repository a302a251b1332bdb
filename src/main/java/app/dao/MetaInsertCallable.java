/*
 * Inserts a batch of channel metas inside one database transaction, as a Callable meant to run off
 * the main thread.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes through metaInsertAdapter, so elements must be ChannelItemMeta;
 * setTransactionSuccessful() is skipped if any row throws.
 */
public class MetaInsertCallable implements Callable<Unit> {
    public final ChannelDaoImpl dao;
    public final List metas;

    public MetaInsertCallable(ChannelDaoImpl channelDaoImpl, List list) {
        this.dao = channelDaoImpl;
        this.metas = list;
    }

    @Override
    public Unit call() {
        // Throws when called on the main thread, before any transaction begins.
        this.dao.database.assertNotMainThread();
        this.dao.database.beginTransaction();
        try {
            this.dao.metaInsertAdapter.insert(this.metas);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs on every path, and commits only if setTransactionSuccessful was
            // reached.
            this.dao.database.endTransaction();
        }
    }
}

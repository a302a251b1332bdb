package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Despite its name this writes through metaInsertAdapter, so elements must be ChannelItemMeta; o()
 * is skipped if any row throws.
 */
public class SourceInsertCallable implements Callable<Unit> {
    public final ChannelDaoImpl dao;
    public final List sources;

    public SourceInsertCallable(ChannelDaoImpl channelDaoImpl, List list) {
        this.dao = channelDaoImpl;
        this.sources = list;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        this.dao.database.assertNotMainThread();
        this.dao.database.beginTransaction();
        try {
            this.dao.metaInsertAdapter.insert(this.sources);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

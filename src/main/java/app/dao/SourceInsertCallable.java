package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import s7.k_2;

/**
 * Despite its name this writes through metaInsertAdapter, so elements must be ChannelItemMeta; o()
 * is skipped if any row throws.
 */
public class SourceInsertCallable implements Callable<k_2> {
    public final ChannelDaoImpl dao;
    public final List sources;

    public SourceInsertCallable(ChannelDaoImpl channelDaoImpl, List list) {
        this.dao = channelDaoImpl;
        this.sources = list;
    }

    @Override // java.util.concurrent.Callable
    public k_2 call() {
        this.dao.database.a();
        this.dao.database.j();
        try {
            this.dao.metaInsertAdapter.e(this.sources);
            this.dao.database.o();
            return k_2.a;
        } finally {
            this.dao.database.k();
        }
    }
}

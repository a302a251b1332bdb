package ui.detail;

import app.dao2.TocDao;
import app.prilatec.temp.model.user.TocItem;

/**
 * Wraps TocDao.save(item, continuation). The receiver must be a TocDao, or n fails on the cast.
 */
public final class TocItemSaver extends c8.i_2 implements b8.p_2<TocItem, s7.k_2> {
    public TocItemSaver(Object receiver) {
        super(2, receiver, TocDao.class, "save", "save(Lapp/prilatec/temp/model/user/TocItem;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object n(Object p0, Object p1) {
        return ((TocDao) this.g).save((TocItem) p0, (v7.d_2) p1);
    }
}

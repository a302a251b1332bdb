package ui.detail;

import app.dao2.ScpDetailDao;
import app.prilatec.temp.model.user.ScpDetail;

/**
 * Wraps ScpDetailDao.save(detail, continuation). The receiver must be a ScpDetailDao, or n fails
 * on the cast.
 */
public final class ScpDetailSaver extends c8.i_2 implements b8.p_2<ScpDetail, s7.k_2> {
    public ScpDetailSaver(Object receiver) {
        super(2, receiver, ScpDetailDao.class, "save", "save(Lapp/prilatec/temp/model/user/ScpDetail;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object n(Object p0, Object p1) {
        return ((ScpDetailDao) this.g).save((ScpDetail) p0, (v7.d_2) p1);
    }
}

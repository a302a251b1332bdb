package ui.detail;

import app.dao2.ScpDetailDao;
import app.prilatec.temp.model.user.ScpDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps ScpDetailDao.insert(detail, continuation). The receiver must be a ScpDetailDao, or invoke fails
 * on the cast.
 */
public final class ScpDetailSaver extends FunctionReferenceImpl implements Function2<ScpDetail, Continuation<? super Unit>, Object> {
    public ScpDetailSaver(Object receiver) {
        super(2, receiver, ScpDetailDao.class, "insert", "insert(Lapp/prilatec/temp/model/user/ScpDetail;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(ScpDetail p0, Continuation<? super Unit> p1) {
        return ((ScpDetailDao) this.receiver).insert(p0, p1);
    }
}

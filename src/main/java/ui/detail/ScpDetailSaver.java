/*
 * Adapts ScpDetailDao.insert into a two-argument Kotlin function object, so callers can pass the
 * save step as a Function2 taking the detail and a coroutine continuation.
 */
package ui.detail;

import app.dao.ScpDetailDao;
import app.prilatec.temp.model.user.ScpDetail;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps ScpDetailDao.insert(detail, continuation). The receiver must be a ScpDetailDao, or invoke
 * fails on the cast.
 */
public final class ScpDetailSaver extends FunctionReferenceImpl implements Function2 {
    public ScpDetailSaver(Object receiver) {
        // Arity 2, the owner class, the name and the JVM signature identify the referenced insert
        // method.
        super(2, receiver, ScpDetailDao.class, "insert", "insert(Lapp/prilatec/temp/model/user/ScpDetail;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object item, Object continuation) {
        // Returns whatever insert returns, which for a suspending call may be the coroutine
        // suspension marker.
        return ((ScpDetailDao) this.receiver).insert((ScpDetail) item, (Continuation) continuation);
    }
}

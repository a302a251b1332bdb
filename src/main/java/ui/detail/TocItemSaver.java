package ui.detail;

import app.dao.TocDao;
import app.prilatec.temp.model.user.TocItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps TocDao.insert(item, continuation). The receiver must be a TocDao, or invoke fails on the cast.
 */
public final class TocItemSaver extends FunctionReferenceImpl implements Function2 {
    public TocItemSaver(Object receiver) {
        super(2, receiver, TocDao.class, "insert", "insert(Lapp/prilatec/temp/model/user/TocItem;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object item, Object continuation) {
        return ((TocDao) this.receiver).insert((TocItem) item, (Continuation) continuation);
    }
}

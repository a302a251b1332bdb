/*
 * Click handler coroutine that navigates to the local history route, then calls the activity's
 * openNavigationDrawer. The Function3 invoke discards its scope and view arguments and runs a
 * fresh instance holding the same NavController and activity.
 */
package homeui;

import androidx.navigation.NavController;

import app.navigation.NavHelper;
import app.prilatec.temp.ui.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "app.prilatec.temp.ui.HomeActivity$setDrawer$3", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HistoryNavCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final HomeActivity activity;
    public final NavController navController;

    // Both references are held for the life of the handler; the arity 3 matches Function3.
    public HistoryNavCoroutine(NavController navController, HomeActivity homeActivity, Continuation<? super HistoryNavCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.navController = navController;
        this.activity = homeActivity;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        return new HistoryNavCoroutine(this.navController, this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When reached through invoke the result is Unit, so this check passes and the body runs
        // without suspending.
        ResultKt.throwOnFailure(result);
        NavHelper.navigateTo(this.navController, "/local/history");
        this.activity.openNavigationDrawer();
        return Unit.INSTANCE;
    }
}

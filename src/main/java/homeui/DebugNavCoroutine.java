/*
 * Click handler coroutine that opens the local debug route and then calls the activity's
 * openNavigationDrawer. Each invocation builds a fresh instance carrying the same NavController
 * and activity, then runs its body at once.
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

@DebugMetadata(c = "app.prilatec.temp.ui.HomeActivity$setDrawer$5$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class DebugNavCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final HomeActivity activity;
    public final NavController navController;

    public DebugNavCoroutine(NavController navController, HomeActivity homeActivity, Continuation<? super DebugNavCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.navController = navController;
        this.activity = homeActivity;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        // The scope and view arguments are ignored; invokeSuspend gets Unit, a success value, so
        // throwOnFailure does not throw on this path.
        return new DebugNavCoroutine(this.navController, this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        NavHelper.navigateTo(this.navController, "/local/debug");
        // Called only after navigateTo returns, so the drawer step follows the route change.
        this.activity.openNavigationDrawer();
        return Unit.INSTANCE;
    }
}

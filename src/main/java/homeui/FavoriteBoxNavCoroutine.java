/*
 * Click handler coroutine for one collection row: it navigates to that box's favourite list,
 * passing the box id and name as query values, then calls the activity's openNavigationDrawer.
 * Each invocation copies the stored NavController, box and activity into a fresh instance and runs
 * its body at once.
 */
package homeui;

import android.net.Uri;

import androidx.navigation.NavController;

import app.navigation.NavHelper;
import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.ui.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "app.prilatec.temp.ui.HomeActivity$setDrawer$1$1$view$1$2", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class FavoriteBoxNavCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final HomeActivity activity;
    // The box whose id and name build the route.
    public final CollectionBox box;
    public final NavController navController;

    public FavoriteBoxNavCoroutine(NavController navController, CollectionBox collectionBox, HomeActivity homeActivity, Continuation<? super FavoriteBoxNavCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.navController = navController;
        this.box = collectionBox;
        this.activity = homeActivity;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        // The scope and view arguments are dropped; passing Unit as the result means
        // throwOnFailure has nothing to rethrow.
        return new FavoriteBoxNavCoroutine(this.navController, this.box, this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The route is plain concatenation with the name encoded: id 7 with name Tales gives
        // scp/fav_box_list?id=7&title=Tales.
        NavHelper.navigateTo(this.navController, "scp/fav_box_list?id=" + this.box.getId() + "&title=" + Uri.encode(this.box.getName()));
        // Runs after navigation is requested, the same order as the other drawer handlers.
        this.activity.openNavigationDrawer();
        return Unit.INSTANCE;
    }
}

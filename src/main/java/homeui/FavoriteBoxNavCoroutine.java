package homeui;

import androidx.navigation.NavController;

import app.navigation2.NavHelper;
import app.prilatec.temp.model.user.CollectionBox;
import app.prilatec.temp.ui.HomeActivity;

import b8.q_2;

@x7.e_2(c = "app.prilatec.temp.ui.HomeActivity$setDrawer$1$1$view$1$2", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class FavoriteBoxNavCoroutine extends x7.h_2 implements q_2 {
    public final HomeActivity activity;
    public final CollectionBox box;
    public final NavController navController;

    public FavoriteBoxNavCoroutine(NavController navController, CollectionBox collectionBox, HomeActivity homeActivity, v7.d_2<? super FavoriteBoxNavCoroutine> continuation) {
        super(3, (v7.d_2) continuation);
        this.navController = navController;
        this.box = collectionBox;
        this.activity = homeActivity;
    }

    @Override
    public Object l(Object scope, Object view, Object continuation) {
        // Each call builds a fresh instance from the continuation alone and runs the body at once.
        // Scope and view are ignored.
        return new FavoriteBoxNavCoroutine(this.navController, this.box, this.activity, (v7.d_2) continuation).w(s7.k_2.a);
    }

    @Override
    public final Object w(Object obj) {
        l6.g_2.r(obj);
        // The route is plain concatenation: id 7 with name Tales gives
        // scp/fav_box_list?id=7&title=Tales.
        NavHelper.navigateTo(this.navController, "scp/fav_box_list?id=" + this.box.getId() + "&title=" + this.box.getName());
        HomeActivity homeActivity = this.activity;
        // Runs after navigation has been requested.
        homeActivity.openNavigationDrawer();
        return s7.k_2.a;
    }
}

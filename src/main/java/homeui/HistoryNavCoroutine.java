package homeui;

import androidx.navigation.NavController;

import app.navigation2.NavHelper;
import app.prilatec.temp.ui.HomeActivity;

import b8.q_2;

@x7.e_2(c = "app.prilatec.temp.ui.HomeActivity$setDrawer$3", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class HistoryNavCoroutine extends x7.h_2 implements q_2 {
    public final HomeActivity activity;
    public final NavController navController;

    public HistoryNavCoroutine(NavController navController2, HomeActivity homeActivity, v7.d_2<? super HistoryNavCoroutine> continuation) {
        super(3, (v7.d_2) continuation);
        this.navController = navController2;
        this.activity = homeActivity;
    }

    @Override
    public Object l(Object scope, Object view, Object continuation) {
        // Only the continuation is carried over; scope and view are unused, and the body never
        // suspends.
        return new HistoryNavCoroutine(this.navController, this.activity, (v7.d_2) continuation).w(s7.k_2.a);
    }

    @Override
    public final Object w(Object obj) {
        l6.g_2.r(obj);
        NavHelper.navigateTo(this.navController, "/local/history");
        HomeActivity homeActivity = this.activity;
        homeActivity.openNavigationDrawer();
        return s7.k_2.a;
    }
}

package homeui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.prilatec.temp.ui.HomeActivity;
import r2.Logger;

public final class PlayStoreReviewAction extends c8.j_2 implements b8.a_2 {
    public final HomeActivity activity;

    public PlayStoreReviewAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Object c() {
        Activity homeActivity = this.activity;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.prilatec.scp"));
            // Pinning the Play Store package makes startActivity throw when that app is absent.
            // The catch reports it, and the action still returns normally.
            intent.setPackage("com.android.vending");
            homeActivity.startActivity(intent);
            // Logged only when startActivity did not throw.
            Logger.e(homeActivity, "Review 4 - 5", "from intent");
        } catch (Exception e) {
            j9.a_2.c(e);
        }
        return s7.k_2.a;
    }
}

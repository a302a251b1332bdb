/*
 * No-argument callback that opens the app's store listing in the Play Store app and logs the event
 * through Logger.
 */
package homeui;

import android.content.Intent;
import android.net.Uri;

import app.prilatec.temp.ui.HomeActivity;
import app.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class PlayStoreReviewAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeActivity activity;

    public PlayStoreReviewAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Unit invoke() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.prilatec.scp"));
            // Pinning the package makes startActivity throw if that app is missing; the catch then
            // logs through Timber and the Logger entry is skipped.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
            Logger.logEvent(activity, "Review 4 - 5", "from intent");
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}

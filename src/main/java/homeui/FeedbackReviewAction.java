package homeui;

import androidx.navigation.NavController;

import app.navigation.NavHelper;
import app.util.Logger;
import ui.rating.RateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackReviewAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Despite its name, this holds the RateDialog, which is passed to Logger.e as its first
     * argument.
     */
    public final RateDialog logger;
    public final NavController navController;

    public FeedbackReviewAction(NavController navController2, RateDialog rateDialog) {
        super(0);
        this.navController = navController2;
        this.logger = rateDialog;
    }

    @Override
    public Unit invoke() {
        // Navigates first, then logs under the "Review 0 - 3 " label.
        NavHelper.navigateTo(this.navController, "/local/feedback");
        Logger.logEvent(this.logger, "Review 0 - 3 ", "navigate to feedback");
        return Unit.INSTANCE;
    }
}

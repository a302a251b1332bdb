package homeui;

import androidx.navigation.NavController;

import app.navigation2.NavHelper;
import r2.Logger;
import ui.rating.RateDialog;

public final class FeedbackReviewAction extends c8.j_2 implements b8.a_2 {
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
    public Object c() {
        // Navigates first, then logs under the "Review 0 - 3 " label.
        NavHelper.navigateTo(this.navController, "/local/feedback");
        Logger.e(this.logger, "Review 0 - 3 ", "navigate to feedback");
        return s7.k_2.a;
    }
}

/*
 * No-argument callback, tied to a RateDialog, that sends the user to the local feedback route and
 * records the event through Logger.
 */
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
     * The dialog this action belongs to; its class name tags the Logger.logEvent entry.
     */
    public final RateDialog rateDialog;
    public final NavController navController;

    public FeedbackReviewAction(NavController navController, RateDialog rateDialog) {
        // Arity 0 matches Function0.
        super(0);
        this.navController = navController;
        this.rateDialog = rateDialog;
    }

    @Override
    public Unit invoke() {
        // Navigation comes first; the log entry is written only after navigateTo returns, so a
        // throwing navigateTo leaves no entry.
        NavHelper.navigateTo(this.navController, "/local/feedback");
        Logger.logEvent(this.rateDialog, "Review 0 - 3 ", "navigate to feedback");
        return Unit.INSTANCE;
    }
}

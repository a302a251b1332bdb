/*
 * Runnable that builds a rating dialog, wires its two callbacks and then shows it over the
 * activity.
 */
package homeui;

import app.prilatec.temp.ui.HomeActivity;

import ui.rating.RateDialog;

/**
 * Posted by HomeReviewNavListener once the reader has enough points: shows the rating dialog over
 * the home activity: RateDialog with FeedbackReviewAction for 0-3 stars and PlayStoreReviewAction
 * for 4-5.
 */
public final class ReviewDialogTask implements Runnable {
    public final HomeActivity activity;

    public ReviewDialogTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void run() {
        RateDialog rateDialog = new RateDialog();
        // Both callbacks are set before createDialog, so they are in place before the reader can
        // rate or dismiss.
        rateDialog.onRateCallback = new FeedbackReviewAction(activity.navController, rateDialog);
        rateDialog.onDismissCallback = new PlayStoreReviewAction(activity);
        rateDialog.createDialog(activity);
    }
}

package homeui;

import app.prilatec.temp.ui.HomeActivity;

/**
 * Posted by HomeReviewNavListener once the reader has enough points: shows the rating dialog over
 * the home activity. The dialog (RateDialog with PlayStoreReviewAction for 4-5 stars and
 * FeedbackReviewAction for 0-3) is built here by the rating issue (10).
 */
public final class ReviewDialogTask implements Runnable {
    public final HomeActivity activity;

    public ReviewDialogTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void run() {
    }
}

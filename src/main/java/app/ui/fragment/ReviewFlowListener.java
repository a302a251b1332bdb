/*
 * Handles the result of a review-info request. On success it launches the in-app review over the
 * fragment's activity and logs it; on failure it falls back to ReviewPromptCoroutine on the given
 * scope. Its fields are set once and read only in onComplete.
 */
package app.ui.fragment;

import app.prilatec.temp.ui.view.base.DebugFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlinx.coroutines.CoroutineScope;

import app.util.Logger;

import ui.rating.RateDialog;

public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager manager;
    public final DebugFragment fragment;
    public final CoroutineScope lifecycleScope;
    public final RateDialog rateDialog;

    public ReviewFlowListener(ReviewManager manager, DebugFragment debugFragment, CoroutineScope scope, RateDialog rateDialog) {
        this.manager = manager;
        this.fragment = debugFragment;
        this.lifecycleScope = scope;
        this.rateDialog = rateDialog;
    }

    // A review info launches the in-app review; a failed request opens the store page instead.
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // requireActivity throws if the fragment has detached by the time the request
            // completes; the cast expects a ReviewInfo result.
            this.manager.launchReviewFlow(this.fragment.requireActivity(), (ReviewInfo) task.getResult());
            // The owner is the rate dialog, so the log tag is its class's simple name.
            Logger.logEvent(this.rateDialog, "Review 4 - 5", "in app review");
        } else {
            ReviewPromptCoroutine.openPlayStoreReview(this.fragment, this.lifecycleScope);
        }
    }
}

package app.ui.fragment;

import android.content.Context;

import app.prilatec.temp.ui.view.base.DebugFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import ui.rating.RateDialog;

public final class RequestReviewAction extends Lambda<Unit> implements Function0<Unit> {
    public final DebugFragment $this_run;
    public final CoroutineScope $lifecycleScope;
    public final RateDialog this$0;

    public RequestReviewAction(DebugFragment debugFragment, CoroutineScope scope, RateDialog rateDialog) {
        super(0);
        this.$this_run = debugFragment;
        this.$lifecycleScope = scope;
        this.this$0 = rateDialog;
    }

    // requests the in-app review flow and hands the result to ReviewFlowListener
    @Override
    public Unit invoke() {
        Context context = this.$this_run.requireContext();
        Context applicationContext = context.getApplicationContext();
        // The application context is preferred, so the review service does not hold the fragment's
        // context. The fragment's context is used when it is null.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        // The review service can't be had here: the library's own fake manager answers the request,
        // and no review is ever made.
        ReviewManager manager = new FakeReviewManager(reviewContext);
        Task task = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
        DebugFragment fragment = this.$this_run;
        CoroutineScope scope = this.$lifecycleScope;
        RateDialog rateDialog = this.this$0;
        task.addOnCompleteListener(new ReviewFlowListener(manager, fragment, scope, rateDialog));
        return Unit.INSTANCE;
    }
}

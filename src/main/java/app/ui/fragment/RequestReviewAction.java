package app.ui.fragment;

import android.content.Context;
import android.util.Log;

import app.prilatec.temp.ui.view.base.DebugFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.rating.RateDialog;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.tasks.Task;

public final class RequestReviewAction extends Lambda implements Function0 {
    public final DebugFragment fragment;
    public final CoroutineScope lifecycleScope;
    public final RateDialog rateDialog;

    public RequestReviewAction(DebugFragment debugFragment, CoroutineScope scope, RateDialog rateDialog) {
        super(0);
        this.fragment = debugFragment;
        this.lifecycleScope = scope;
        this.rateDialog = rateDialog;
    }

    // requests the in-app review flow and hands the result to ReviewFlowListener
    @Override
    public Object invoke() {
        Context context = this.fragment.requireContext();
        Context applicationContext = context.getApplicationContext();
        // The application context is preferred, so the review service does not hold the fragment's
        // context. The fragment's context is used when it is null.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        // Stand-in: the Play review service can't be had here, so the library's own fake manager
        // answers the request; it never shows a real review.
        ReviewManager manager = new FakeReviewManager(reviewContext);
        Task task = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(task, "manager.requestReviewFlow()");
        task.addOnCompleteListener(new ReviewFlowListener(manager, this.fragment, this.lifecycleScope, this.rateDialog));
        return Unit.INSTANCE;
    }
}

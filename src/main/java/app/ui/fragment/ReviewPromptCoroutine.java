package app.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import app.prilatec.temp.ui.view.base.DebugFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.util.Logger;

import ui.rating.RateDialog;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.prilatec.temp.ui.view.base.DebugFragment$bindData$3", f = "DebugFragment.kt", l = {}, m = "invokeSuspend")
public final class ReviewPromptCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object L$0;
    public final DebugFragment this$0;

    public ReviewPromptCoroutine(DebugFragment debugFragment, Continuation<? super ReviewPromptCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = debugFragment;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        ReviewPromptCoroutine reviewPromptCoroutine = new ReviewPromptCoroutine(this.this$0, (Continuation) continuation);
        // The scope is kept in L$0 so invokeSuspend can pass it to the rating actions.
        reviewPromptCoroutine.L$0 = (CoroutineScope) scope;
        return reviewPromptCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public static final void openPlayStoreReview(DebugFragment debugFragment, CoroutineScope scope) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.example.scp"));
        // Restricting the intent to the Play Store package makes startActivity throw when that app
        // is missing. The exception is caught.
        intent.setPackage("com.android.vending");
        try {
            debugFragment.startActivity(intent);
            // The event is logged only after the store page was started.
            Logger.logEvent(scope, "Review 4 - 5", "from intent");
        } catch (Exception e) {
            // the store page could not be opened; ignored
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final CoroutineScope scope = (CoroutineScope) this.L$0;
        RateDialog rateDialog = new RateDialog();
        final DebugFragment debugFragment = this.this$0;
        // Low ratings go to feedback and high ratings to the in-app review flow.
        rateDialog.onRateCallback = new NavigateFeedbackAction(debugFragment, rateDialog);
        rateDialog.onDismissCallback = new RequestReviewAction(debugFragment, scope, rateDialog);
        rateDialog.createDialog(debugFragment.requireContext());
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows the rating dialog. invoke builds a fresh instance bound to the given
 * continuation, stores the scope and runs invokeSuspend at once. invokeSuspend wires the rate
 * callback to NavigateFeedbackAction and the dismiss callback to RequestReviewAction, then creates
 * the dialog. The static openPlayStoreReview opens the store listing directly and logs an event
 * only if that succeeds.
 */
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
    // Typed Object and cast back in invokeSuspend; invoke must set it before invokeSuspend runs.
    public Object scope;
    public final DebugFragment fragment;

    public ReviewPromptCoroutine(DebugFragment debugFragment, Continuation<? super ReviewPromptCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.fragment = debugFragment;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        ReviewPromptCoroutine reviewPromptCoroutine = new ReviewPromptCoroutine(this.fragment, (Continuation) continuation);
        // The scope is kept in a field so invokeSuspend can pass it to the rating actions.
        reviewPromptCoroutine.scope = (CoroutineScope) scope;
        return reviewPromptCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public static final void openPlayStoreReview(DebugFragment debugFragment, CoroutineScope scope) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.example.scp"));
        // The view intent is limited to one package, so if that app is missing, startActivity
        // throws and the catch skips the event log.
        intent.setPackage("com.android.vending");
        try {
            debugFragment.startActivity(intent);
            Logger.logEvent(scope, "Review 4 - 5", "from intent");
        } catch (Exception e) {
            // the store page could not be opened; ignored
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure; invoke passes Unit, so that path does not
        // throw.
        ResultKt.throwOnFailure(result);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        RateDialog rateDialog = new RateDialog();
        // Both callbacks get the dialog itself so they can log against it; RequestReviewAction
        // also receives the scope for its review-flow listener.
        rateDialog.onRateCallback = new NavigateFeedbackAction(fragment, rateDialog);
        rateDialog.onDismissCallback = new RequestReviewAction(fragment, scope, rateDialog);
        rateDialog.createDialog(fragment.requireContext());
        return Unit.INSTANCE;
    }
}

/*
 * Callback that a rate dialog runs as its onRateCallback. When invoked, it navigates the
 * fragment's navigation controller to the local feedback route through NavHelper. It then logs a
 * "Review 0 - 3" event tagged with the dialog and returns Unit, as a no-argument Kotlin function
 * must.
 */
package app.ui.fragment;

import app.prilatec.temp.ui.view.base.DebugFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.Logger;

import app.navigation.NavHelper;

import ui.rating.RateDialog;

public final class NavigateFeedbackAction extends Lambda implements Function0 {
    public final DebugFragment fragment;
    public final RateDialog rateDialog;

    public NavigateFeedbackAction(DebugFragment debugFragment, RateDialog rateDialog) {
        super(0);
        this.fragment = debugFragment;
        this.rateDialog = rateDialog;
    }

    @Override
    public Object invoke() {
        NavHelper.navigateTo(NavHostFragment.findNavController(this.fragment), "/local/feedback");
        Logger.logEvent(this.rateDialog, "Review 0 - 3 ", "navigate to feedback");
        return Unit.INSTANCE;
    }
}

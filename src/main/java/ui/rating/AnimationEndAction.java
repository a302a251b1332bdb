/*
 * Clears every star in the list, then replays the dialog's shared shake animator on one focus
 * star, acting as a one-argument Kotlin function that receives an Animator. Each invoke call adds
 * a new update listener to shakeAnimator, sets its repeats and starts it.
 */
package ui.rating;

import android.animation.Animator;

import app.prilatec.ad.view.StarCheckView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimationEndAction extends Lambda<Unit> implements Function1<Animator, Unit> {
    public final List<StarCheckView> stars;
    public final RateDialog rateDialog;
    public final StarCheckView focusStar;

    public AnimationEndAction(List<StarCheckView> list, RateDialog rateDialog, StarCheckView starCheckView) {
        // Arity 1 for the Kotlin Lambda base, matching the single Animator argument.
        super(1);
        this.stars = list;
        this.rateDialog = rateDialog;
        this.focusStar = starCheckView;
    }

    @Override
    public Unit invoke(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "it");
        for (StarCheckView star : this.stars) {
            Intrinsics.checkNotNull(star);
            star.setChecked(false);
        }
        this.rateDialog.shakeAnimator.addUpdateListener(new StarAnimatorUpdateListener(this.focusStar, 0));
        // A repeat count of 2 plays the shake three times in all.
        this.rateDialog.shakeAnimator.setRepeatCount(2);
        this.rateDialog.shakeAnimator.start();
        return Unit.INSTANCE;
    }
}

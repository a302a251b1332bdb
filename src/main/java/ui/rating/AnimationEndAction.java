package ui.rating;

import android.animation.Animator;

import app.prilatec.ad.view.StarCheckView;

import b8.l_2;

import c8.j_2;

import java.util.List;

import s7.k_2;

/**
 * Runs when an animation ends. It clears every star, then shakes focusStar using the dialog's
 * shakeAnimator.
 */
public final class AnimationEndAction extends j_2 implements l_2 {
    public final List<StarCheckView> stars;
    public final RateDialog rateDialog;
    public final StarCheckView focusStar;

    public AnimationEndAction(List<StarCheckView> list, RateDialog rateDialog, StarCheckView starCheckView) {
        super(1);
        this.stars = list;
        this.rateDialog = rateDialog;
        this.focusStar = starCheckView;
    }

    @Override
    public Object q(Object obj) {
        c5.e_2.g((Animator) obj, "it");
        for (StarCheckView star : this.stars) {
            c5.e_2.c(star);
            star.setChecked(false);
        }
        this.rateDialog.shakeAnimator.addUpdateListener(new StarAnimatorUpdateListener(this.focusStar, 0));
        // A repeat count of 2 plays the shake three times in total.
        this.rateDialog.shakeAnimator.setRepeatCount(2);
        this.rateDialog.shakeAnimator.start();
        return k_2.a;
    }
}

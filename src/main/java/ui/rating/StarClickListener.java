package ui.rating;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.prilatec.ad.view.StarCheckView;
import app.prilatec.scp.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a click on any star. It enables the rate button, shows the result texts, sets the emoji
 * and stores the rating in ratingCount.
 */
public final class StarClickListener implements View.OnClickListener {
    public final RateDialog dialog;
    public final Context context;
    public final List stars;

    public StarClickListener(RateDialog rateDialog, Context context, List list) {
        this.dialog = rateDialog;
        this.context = context;
        this.stars = list;
    }

    @Override
    public final void onClick(View view) {
        RateDialog rateDialog = this.dialog;
        Context context = this.context;
        List list = this.stars;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(list, "$stars");
        // Each dialog view is null-checked on its own, so views that are absent are skipped while
        // the rest still update.
        TextView rateButton = rateDialog.rateButton;
        if (rateButton != null) {
            rateButton.setEnabled(true);
        }
        TextView textView = rateDialog.rateButton;
        if (textView != null) {
            textView.setAlpha(1.0f);
        }
        View view2 = rateDialog.rateButtonBg;
        if (view2 != null) {
            view2.setAlpha(1.0f);
        }
        TextView textView2 = rateDialog.tipText;
        if (textView2 != null) {
            // 4 is View.INVISIBLE, so the tip keeps its space in the layout; 0 below is
            // View.VISIBLE.
            textView2.setVisibility(4);
        }
        TextView textView3 = rateDialog.resultTitle;
        if (textView3 != null) {
            textView3.setVisibility(0);
        }
        TextView textView4 = rateDialog.resultTip;
        if (textView4 != null) {
            textView4.setVisibility(0);
        }
        // The button label is reset to the rate text on every click. This undoes the market label
        // that an earlier five-star click set.
        TextView textView5 = rateDialog.rateButton;
        if (textView5 != null) {
            String string = context.getString(R.string.lib_rate_btn_rate);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.lib_rate_btn_rate)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Upper-casing uses the default locale, so the result follows the device's language
            // rules.
            String upperCase = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            textView5.setText(upperCase);
        }
        // Stars one to three share one pair of texts, and four and five share another. Only five
        // stars relabels the button. A view that matches no star leaves ratingCount unchanged.
        if (Intrinsics.areEqual(view, rateDialog.starOne)) {
            TextView textView6 = rateDialog.resultTitle;
            if (textView6 != null) {
                textView6.setText(R.string.lib_rate_oh_no);
            }
            TextView textView7 = rateDialog.resultTip;
            if (textView7 != null) {
                textView7.setText(R.string.lib_rate_leave_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_1);
            rateDialog.ratingCount = 1;
        } else if (Intrinsics.areEqual(view, rateDialog.starTwo)) {
            TextView textView8 = rateDialog.resultTitle;
            if (textView8 != null) {
                textView8.setText(R.string.lib_rate_oh_no);
            }
            TextView textView9 = rateDialog.resultTip;
            if (textView9 != null) {
                textView9.setText(R.string.lib_rate_leave_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_2);
            rateDialog.ratingCount = 2;
        } else if (Intrinsics.areEqual(view, rateDialog.starThree)) {
            TextView textView10 = rateDialog.resultTitle;
            if (textView10 != null) {
                textView10.setText(R.string.lib_rate_oh_no);
            }
            TextView textView11 = rateDialog.resultTip;
            if (textView11 != null) {
                textView11.setText(R.string.lib_rate_leave_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_3);
            rateDialog.ratingCount = 3;
        } else if (Intrinsics.areEqual(view, rateDialog.starFour)) {
            TextView textView12 = rateDialog.resultTitle;
            if (textView12 != null) {
                textView12.setText(R.string.lib_rate_like_you);
            }
            TextView textView13 = rateDialog.resultTip;
            if (textView13 != null) {
                textView13.setText(R.string.lib_rate_thanks_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_4);
            rateDialog.ratingCount = 4;
        } else if (Intrinsics.areEqual(view, rateDialog.starFive)) {
            TextView textView14 = rateDialog.resultTitle;
            if (textView14 != null) {
                textView14.setText(R.string.lib_rate_like_you);
            }
            TextView textView15 = rateDialog.resultTip;
            if (textView15 != null) {
                textView15.setText(R.string.lib_rate_thanks_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_5);
            TextView textView16 = rateDialog.rateButton;
            if (textView16 != null) {
                textView16.setText(context.getString(R.string.lib_rate_btn_go_market));
            }
            rateDialog.ratingCount = 5;
        }
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Check every star up to and including the clicked one.
        int indexOf = list.indexOf(view);
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object star = it.next();
            int i2 = i + 1;
            // i counts up from 0, so only integer overflow could make it negative.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((StarCheckView) star).setChecked(i <= indexOf);
            i = i2;
        }
    }
}

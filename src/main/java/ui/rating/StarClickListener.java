/*
 * Handles a click on one of the RateDialog's five star views. It enables and fully shows the rate
 * button, hides the tip text in favour of the result title and tip, and picks texts, an emoji and
 * ratingCount according to which star was clicked. Stars one to three share the oh_no and
 * leave_feedback strings, stars four and five share like_you and thanks_feedback, and star five
 * also relabels the button with the go_market string. Finally, stars in the list up to the clicked
 * one's index are checked and the rest unchecked. Each nullable dialog view is null-checked, so a
 * missing view is skipped.
 */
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

public final class StarClickListener implements View.OnClickListener {
    public final RateDialog dialog;
    public final Context context;
    /**
     * Untyped list of StarCheckView; its order decides which stars count as at or below the
     * clicked one.
     */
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
        List stars = this.stars;
        Intrinsics.checkNotNullParameter(rateDialog, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(stars, "$stars");
        TextView rateButton = rateDialog.rateButton;
        if (rateButton != null) {
            rateButton.setEnabled(true);
        }
        if (rateButton != null) {
            rateButton.setAlpha(1.0f);
        }
        View rateButtonBg = rateDialog.rateButtonBg;
        if (rateButtonBg != null) {
            rateButtonBg.setAlpha(1.0f);
        }
        TextView tipText = rateDialog.tipText;
        if (tipText != null) {
            // Invisible, not gone, so the tip keeps its space in the layout.
            tipText.setVisibility(View.INVISIBLE);
        }
        TextView resultTitle = rateDialog.resultTitle;
        if (resultTitle != null) {
            resultTitle.setVisibility(View.VISIBLE);
        }
        TextView resultTip = rateDialog.resultTip;
        if (resultTip != null) {
            resultTip.setVisibility(View.VISIBLE);
        }
        // The upper-cased rate label is set first, so a star-five click can replace it further
        // down; for stars one to four it stays.
        if (rateButton != null) {
            String rateLabel = context.getString(R.string.lib_rate_btn_rate);
            Intrinsics.checkNotNullExpressionValue(rateLabel, "context.getString(R.string.lib_rate_btn_rate)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Upper-casing uses the default locale, so the label's casing follows the device's
            // language rules.
            String upperCaseLabel = rateLabel.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCaseLabel, "(this as java.lang.String).toUpperCase(locale)");
            rateButton.setText(upperCaseLabel);
        }
        // The clicked view is matched against the dialog's star fields; a view matching none of
        // them leaves texts, emoji and ratingCount unchanged but still runs the enable and check
        // steps.
        if (Intrinsics.areEqual(view, rateDialog.starOne)) {
            if (resultTitle != null) {
                resultTitle.setText(R.string.lib_rate_oh_no);
            }
            if (resultTip != null) {
                resultTip.setText(R.string.lib_rate_leave_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_1);
            // ratingCount is what DialogOrItemClickListener later compares with 3 to choose
            // between the rate and dismiss callbacks.
            rateDialog.ratingCount = 1;
        } else if (Intrinsics.areEqual(view, rateDialog.starTwo)) {
            if (resultTitle != null) {
                resultTitle.setText(R.string.lib_rate_oh_no);
            }
            if (resultTip != null) {
                resultTip.setText(R.string.lib_rate_leave_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_2);
            rateDialog.ratingCount = 2;
        } else if (Intrinsics.areEqual(view, rateDialog.starThree)) {
            if (resultTitle != null) {
                resultTitle.setText(R.string.lib_rate_oh_no);
            }
            if (resultTip != null) {
                resultTip.setText(R.string.lib_rate_leave_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_3);
            rateDialog.ratingCount = 3;
        } else if (Intrinsics.areEqual(view, rateDialog.starFour)) {
            if (resultTitle != null) {
                resultTitle.setText(R.string.lib_rate_like_you);
            }
            if (resultTip != null) {
                resultTip.setText(R.string.lib_rate_thanks_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_4);
            rateDialog.ratingCount = 4;
        } else if (Intrinsics.areEqual(view, rateDialog.starFive)) {
            if (resultTitle != null) {
                resultTitle.setText(R.string.lib_rate_like_you);
            }
            if (resultTip != null) {
                resultTip.setText(R.string.lib_rate_thanks_feedback);
            }
            rateDialog.animateEmojiChange(R.drawable.lib_rate_emoji_star_5);
            // This label is not upper-cased, unlike the default label set above.
            if (rateButton != null) {
                rateButton.setText(context.getString(R.string.lib_rate_btn_go_market));
            }
            rateDialog.ratingCount = 5;
        }
        Intrinsics.checkNotNullParameter(stars, "<this>");
        // Check every star up to and including the clicked one.
        int clickedIndex = stars.indexOf(view);
        Iterator iterator = stars.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object star = iterator.next();
            int nextIndex = index + 1;
            // index counts up from 0, so only integer overflow could make it negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((StarCheckView) star).setChecked(index <= clickedIndex);
            index = nextIndex;
        }
    }
}

/*
 * Builds a feedback form: for each question string it inflates a labelled input row into the
 * button bar, then sets up the action button for animated text and progress. The inflated rows,
 * this fragment, the button and a sized check drawable all go to SubmitFeedback, which runs on
 * click. Every row is collected before the click listener is attached, so the handler sees all of
 * them.
 */
package app.prilatec.temp.ui.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import api.ApiService;

import app.prilatec.scp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.github.razir.progressbutton.TextChangeAnimatorParams;
import com.google.android.material.button.MaterialButton;

import app.databinding.ButtonBarBinding;
import app.databinding.EditTextBinding;

import app.ui.widget.BaseHiltFragment;
import app.ui.widget.SubmitFeedback;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import util.Units;

public final class FeedbackFragment extends BaseHiltFragment {
    /**
     * The order here fixes both the on-screen order of the rows and their order in the list given
     * to the submit handler; three entries give three rows.
     */
    public final List<Integer> questionIds = CollectionsKt.mutableListOf(new Integer[]{ R.string.question1, R.string.question2, R.string.question3 });

    public ApiService apiService;

    @Override
    public void initBinding(ViewDataBinding viewDataBinding, Bundle bundle) {
        // The cast assumes the layout from getLayoutId binds to ButtonBarBinding; any other
        // binding type throws ClassCastException here.
        ButtonBarBinding buttonBarBinding = (ButtonBarBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(buttonBarBinding, "binding");
        // collectionSizeOrDefault returns the list's size, so the capacity hint is three; 10 is
        // used only for a non-collection iterable.
        ArrayList<EditTextBinding> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questionIds, 10));
        // One input row per question, attached to the button bar
        for (int questionId : questionIds) {
            LayoutInflater layoutInflater = getLayoutInflater();
            if (layoutInflater == null) {
                layoutInflater = getLayoutInflater();
            }
            LinearLayoutCompat buttonBar = buttonBarBinding.buttonBar;
            // With attachToRoot true, each row is added to the button bar as it is inflated, so
            // rows follow any existing children in question order.
            EditTextBinding row = DataBindingUtil.inflate(layoutInflater, R.layout.feedback, buttonBar, true);
            row.labelText.setText(getString(questionId));
            rows.add(row);
        }
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.animated_check);
        Intrinsics.checkNotNull(drawable);
        // The check icon is a 25 dp square converted to pixels; a drawable keeps empty bounds
        // until setBounds is called, so it would otherwise draw nothing.
        int size = Units.dpToPx(25);
        drawable.setBounds(0, 0, size, size);
        MaterialButton materialButton = buttonBarBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "");
        // The params take the button's current text colors so the text change animator has the
        // colors to animate between.
        TextChangeAnimatorParams animatorParams = new TextChangeAnimatorParams();
        Intrinsics.checkParameterIsNotNull(animatorParams, "$receiver");
        Intrinsics.checkParameterIsNotNull(materialButton, "$this$attachTextChangeAnimator");
        animatorParams.setTextColorList(materialButton.getTextColors());
        Intrinsics.checkParameterIsNotNull(materialButton, "$this$addTextAnimationAttachViewListener");
        ProgressButtonHolderKt.addTextAnimationAttachViewListener(materialButton);
        // Putting the button and its params into the library's attached-views map, together with
        // the attach listener above, turns on text change animation for this button.
        ProgressButtonHolderKt.getAttachedViews().put(materialButton, animatorParams);
        // Ties the progress button to this fragment's lifecycle.
        ProgressButtonHolderKt.bindProgressButton(this, materialButton);
        materialButton.setText(getString(R.string.send));
        // SubmitFeedback runs as a coroutine click handler with the rows, this fragment, the
        // button and the sized check drawable.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(materialButton, new SubmitFeedback(rows, this, materialButton, drawable));
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_layout;
    }
}

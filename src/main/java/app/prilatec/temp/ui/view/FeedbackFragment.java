package app.prilatec.temp.ui.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import api.ApiService;

import app.prilatec.scp.R;

import checks.Preconditions;

import clicks.ViewExtensions;

import collect.CollectionUtils;

import com.github.razir.progressbutton.h_2;
import com.github.razir.progressbutton.j_2;
import com.google.android.material.button.MaterialButton;

import content.ResourceHelper;

import app.databinding.ButtonBarBinding;
import app.databinding.EditTextBinding;

import app.ui.widget.BaseHiltFragment;
import app.ui.widget.SubmitFeedback;

import java.util.ArrayList;
import java.util.List;

import lists.Lists;

import units.Dp;

/**
 * Adds one labelled text row per question to the button bar and sets up the action button to send
 * all rows together.
 */
public final class FeedbackFragment extends BaseHiltFragment {
    /**
     * Each entry is a string resource used as a row label; the list order is the row order on
     * screen and in the list passed to SubmitFeedback.
     */
    public final List<Integer> questionIds = Lists.mutableListOf(new Integer[]{ R.string.question1, R.string.question2, R.string.question3 });

    public ApiService apiService;

    @Override
    public void bindView(ViewDataBinding viewDataBinding, Bundle bundle) {
        ButtonBarBinding buttonBarBinding = (ButtonBarBinding) viewDataBinding;
        Preconditions.checkNotNullParameter(buttonBarBinding, "binding");
        Iterable iterable = questionIds;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        // One input row per question, attached to the button bar
        for (Number number : (Iterable<Number>) iterable) {
            int intValue = number.intValue();
            LayoutInflater layoutInflater = mLayoutInflater;
            // The cached inflater may not exist yet, so one is obtained on demand.
            if (layoutInflater == null) {
                layoutInflater = performGetLayoutInflater(null);
            }
            LinearLayoutCompat buttonBar = buttonBarBinding.buttonBar;
            // attachToParent is true, so each row is added to buttonBar at once; the binding is
            // kept so the click handler can read every row.
            EditTextBinding editTextBinding = (EditTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.feedback, buttonBar, true, null);
            editTextBinding.labelText.setText(getString(intValue));
            arrayList.add(editTextBinding);
        }
        // Bounds must be set before the drawable is shown in the button; here a 25dp square.
        Drawable drawable = ResourceHelper.DrawableLoader.getDrawable(requireContext(), R.drawable.animated_check);
        Preconditions.checkNotNull(drawable);
        int dp = Dp.dp(25);
        drawable.setBounds(0, 0, dp, dp);
        MaterialButton materialButton = buttonBarBinding.actionButton;
        Preconditions.checkNotNullExpressionValue(materialButton, "");
        j_2 animatorParams = new j_2();
        Preconditions.checkParameterIsNotNull(animatorParams, "$receiver");
        Preconditions.checkParameterIsNotNull(materialButton, "$this$attachTextChangeAnimator");
        // The button's text colors are captured before setText below changes its label.
        animatorParams.b = materialButton.getTextColors();
        Preconditions.checkParameterIsNotNull(materialButton, "$this$addTextAnimationAttachViewListener");
        materialButton.addOnAttachStateChangeListener(h_2.d);
        // The params are registered under this button, so each button keeps its own entry.
        h_2.a.put(materialButton, animatorParams);
        h_2.a(this, materialButton);
        materialButton.setText(getString(R.string.send));
        // The handler gets the rows, this fragment, the button and the check drawable.
        ViewExtensions.launchOnClick$default(materialButton, null, new SubmitFeedback(arrayList, this, materialButton, drawable, null), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_layout;
    }
}

package app.prilatec.temp.ui.view.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

import checks.Preconditions;

import clicks.ViewExtensions;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.databinding.LoginBinding;

import app.ui.fragment.BaseBindingFragment;
import app.ui.fragment.ReviewPromptCoroutine;
import app.ui.fragment.SaveBaseUrlCoroutine;
import app.ui.fragment.ShowPairTextCoroutine;

import java.util.List;

import app.locale.Prefs;

import util.Units;

/**
 * Debug screen for viewing and changing the base URL stored in Prefs.
 */
public final class DebugFragment extends BaseBindingFragment {
    /**
     * Each pair is a label and a URL. A row shows the label followed directly by the URL.
     */
    public final List<Pair<String, String>> endpoints = CollectionsKt.mutableListOf(new Pair[] {
            new Pair("        online: ", "https://api.example"),
            new Pair("         local: ", "http://192.168.31.215"),
            new Pair("  local remote: ", "http://192.168.31.203"),

    });

    @Override
    public void initBinding(ViewDataBinding viewDataBinding, Bundle bundle) {
        LoginBinding loginBinding = (LoginBinding) viewDataBinding;
        Preconditions.checkNotNullParameter(loginBinding, "binding");
        // The input starts with the currently stored base URL.
        loginBinding.input.setText(Prefs.INSTANCE.getBaseUrl());
        Button okButton = loginBinding.primaryButton;
        Preconditions.checkNotNullExpressionValue(okButton, "binding.ok");
        // The primary button saves the input through SaveBaseUrlCoroutine.
        ViewExtensions.launchOnClick$default(okButton, null, new SaveBaseUrlCoroutine(loginBinding, this, null), 1);
        for (Pair pair : this.endpoints) {
            ViewGroup viewGroup = loginBinding.container;
            TextView textView2 = new TextView(getContext());
            // Rows are full width, 40dp tall and centred horizontally.
            textView2.setLayoutParams(new ViewGroup.LayoutParams(-1, Units.dpToPx(40)));
            textView2.setGravity(1);
            textView2.setText(Preconditions.stringPlus(pair.getFirst(), pair.getSecond()));
            // Tapping a row passes that pair and the binding to ShowPairTextCoroutine.
            ViewExtensions.launchOnClick$default(textView2, null, new ShowPairTextCoroutine(loginBinding, pair, null), 1);
            viewGroup.addView(textView2);
        }
        Button ratingButton = loginBinding.secondaryButton;
        Preconditions.checkNotNullExpressionValue(ratingButton, "binding.showRatingDialog");
        // The secondary button starts the review prompt.
        ViewExtensions.launchOnClick$default(ratingButton, null, new ReviewPromptCoroutine(this, null), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_layout;
    }
}

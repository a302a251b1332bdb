/*
 * Debug screen for the API base URL stored in Prefs. It fills the input with the current URL,
 * wires the primary button to a save coroutine, adds one tappable text row per known endpoint and
 * wires the secondary button to a review prompt. Each click handler runs as a coroutine that
 * receives the binding or the fragment it needs.
 */
package app.prilatec.temp.ui.view.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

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

public final class DebugFragment extends BaseBindingFragment {
    /**
     * Each pair is a label and a URL; every label is padded with leading spaces to 16 characters,
     * so the labels line up when shown before their URLs.
     */
    public final List<Pair<String, String>> endpoints = CollectionsKt.mutableListOf(new Pair[] {
            new Pair("        online: ", "https://api.example"),
            new Pair("         local: ", "http://192.168.31.215"),
            new Pair("  local remote: ", "http://192.168.31.203"),

    });

    @Override
    public void initBinding(ViewDataBinding viewDataBinding, Bundle bundle) {
        LoginBinding loginBinding = (LoginBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(loginBinding, "binding");
        // The input shows the stored base URL each time the binding is set up.
        loginBinding.input.setText(Prefs.INSTANCE.getBaseUrl());
        Button okButton = loginBinding.primaryButton;
        Intrinsics.checkNotNullExpressionValue(okButton, "binding.ok");
        // The save handler gets the binding so it can read the input field.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(okButton, new SaveBaseUrlCoroutine(loginBinding, this, null));
        for (Pair<String, String> pair : this.endpoints) {
            ViewGroup container = loginBinding.container;
            TextView endpointRow = new TextView(getContext());
            // Each row is full width and 40 dp high, centred horizontally.
            endpointRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Units.dpToPx(40)));
            endpointRow.setGravity(Gravity.CENTER_HORIZONTAL);
            // The row text is the padded label followed directly by the URL.
            endpointRow.setText(Intrinsics.stringPlus(pair.getFirst(), pair.getSecond()));
            // Tapping a row hands the binding and that row's pair to its handler.
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(endpointRow, new ShowPairTextCoroutine(loginBinding, pair, null));
            container.addView(endpointRow);
        }
        Button ratingButton = loginBinding.secondaryButton;
        Intrinsics.checkNotNullExpressionValue(ratingButton, "binding.showRatingDialog");
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(ratingButton, new ReviewPromptCoroutine(this, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_layout;
    }
}

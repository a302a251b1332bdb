/*
 * Preference listener that restarts the home data load when the language setting changes.
 */
package home;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the home data when the accept-language preference changes.
 */
public final class LanguageChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final HomeFragment fragment;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual(key, "accept-language")) {
            // The returned flow is dropped; the load started by this call is what has an effect,
            // and any other key, null included, is ignored.
            fragment.getHomeDataFlow();
        }
    }

    public LanguageChangeListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }
}

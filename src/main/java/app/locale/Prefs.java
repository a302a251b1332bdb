/*
 * Reads and writes string settings in named SharedPreferences files obtained through the
 * application instance, shared as the INSTANCE singleton; getString and putString both go through
 * getPreferences, so App.instance must be set before any call.
 */
package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.prilatec.common.App;

import kotlin.jvm.internal.Intrinsics;

public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();

    /**
     * Gives "en" when accept-language was never stored in the app file.
     */
    public final String getAcceptLanguage() {
        return getString("app", "accept-language", "en");
    }

    // Falls back to the default server when no base URL is stored
    public final String getBaseUrl() {
        String string = getString("app", "base_url", "");
        return string.length() == 0 ? "https://api.service.example" : string;
    }

    public final SharedPreferences getPreferences(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Application application = App.instance;
        if (application != null) {
            // The file is readable only by this app.
            return application.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        // Throws UninitializedPropertyAccessException when App.instance is null; the throw after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    public final String getString(String name, String key, String defaultValue) {
        SharedPreferences preferences = getPreferences(name);
        String string;
        // Falls back to defaultValue when there is no preferences object or no stored value.
        return (preferences == null || (string = preferences.getString(key, defaultValue)) == null) ? defaultValue : string;
    }

    public final void putString(String name, String key, String value) {
        SharedPreferences preferences = getPreferences(name);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putString(key, value);
            // apply() updates memory at once and writes the file in the background, without
            // reporting failure.
            edit.apply();
        }
    }
}

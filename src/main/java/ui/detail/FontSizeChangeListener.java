/*
 * A two-argument callback that ignores the index, saves the size as an int under
 * "detail_text_size" in the private "theme" preferences, and pushes the size to the loaded page
 * through its setFontSize JavaScript function. The page therefore updates without reloading, and
 * the stored size persists.
 */
package ui.detail;

import android.content.Context;
import android.content.SharedPreferences;

import app.prilatec.common.App;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Stores the chosen detail text size and applies it to the loaded page.
public final class FontSizeChangeListener extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final DetailFragment fragment;

    public FontSizeChangeListener(DetailFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object index, Object size) {
        // The size must be a Number; fractional values are truncated, so 18.7 becomes 18.
        int textSize = ((Number) size).intValue();
        SharedPreferences sharedPreferences = App.instance.getApplicationContext().getSharedPreferences("theme", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("detail_text_size", textSize);
            // apply writes in the background without blocking the caller.
            editor.apply();
        }
        // The value is passed as a quoted string: a size of 18 produces setFontSize("18").
        fragment.webView.evaluateJavascript("setFontSize(\"" + textSize + "\")", null);
        return Unit.INSTANCE;
    }
}

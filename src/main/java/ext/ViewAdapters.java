/*
 * Static helpers that turn a boolean or a text into a view's visibility.
 */
package ext;

import android.view.View;

/** Binding helpers that show or hide a view. */
public final class ViewAdapters {

    public static void setGone(View view, boolean gone) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Hides the view when the text is null or empty, shows it otherwise. */
    public static void goneIfEmpty(View view, String text) {
        setGone(view, text == null || text.isEmpty());
    }
}

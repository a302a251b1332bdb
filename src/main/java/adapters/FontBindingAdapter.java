/*
 * Shows an icon-font glyph in a FontImageView, or hides the view when no icon name is given.
 * Otherwise it builds an Iconics drawable from the view's own resources and theme.
 */
package adapters;

import android.content.Context;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import app.prilatec.temp.ui.view.FontImageView;
import ext.ViewAdapters;

/** Binding adapters for icon-font views. */
public final class FontBindingAdapter {

    /** Shows the named icon-font icon, or hides the view when there is no name. */
    public static void setIconName(FontImageView view, String iconName) {
        if (iconName == null || iconName.isEmpty()) {
            ViewAdapters.setGone(view, true);
            return;
        }
        Context context = view.getContext();
        // Iconics is initialised with the view's context on every call, before the drawable is
        // built.
        Iconics.init(context);
        IconicsDrawable drawable = new IconicsDrawable(context.getResources(), context.getTheme());
        IconicsDrawableExtensionsKt.icon(drawable, iconName);
        view.setIcon(drawable);
        // The view is shown again here, because an earlier call with no name may have hidden it.
        ViewAdapters.setGone(view, false);
    }
}

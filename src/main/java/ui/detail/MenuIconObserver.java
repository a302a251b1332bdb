/*
 * An observer that keeps one options menu item in step with whether the current entry is stored.
 * Kind 0 watches a ReadLater value and any other kind watches a Favourite. A non-null value counts
 * as present and shows the filled icon, while null shows the outline icon. For favourites, the
 * title also switches between the unfavourite and favourite labels, so the item names the action
 * that a tap would take.
 */
package ui.detail;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import app.prilatec.scp.R;
import app.prilatec.temp.model.user.Favourite;
import app.prilatec.temp.model.user.ReadLater;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import app.util.Logger;

// Kind 0 updates the read-later menu item, any other kind the favourite menu item.
public final class MenuIconObserver implements Observer {
    /**
     * This is the specific menu item captured when the observer was created; it is updated in
     * place.
     */
    public final MenuItem menuItem;
    public final DetailFragment fragment;

    public final int kind;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ReadLater readLater = (ReadLater) value;
                // Only nullness matters here; the ReadLater contents are not read.
                if (readLater != null) {
                    menuItem.setIcon(Logger.getDrawable(fragment, R.drawable.baseline_bookmark_24));
                } else {
                    menuItem.setIcon(Logger.getDrawable(fragment, R.drawable.baseline_bookmark_border_24));
                }
                return;
            default:
                Favourite favourite = (Favourite) value;
                // The title names the opposite action: a stored favourite offers unmarking.
                if (favourite != null) {
                    menuItem.setIcon(Logger.getDrawable(fragment, R.drawable.baseline_favorite_24));
                    menuItem.setTitle(fragment.getString(R.string.mark_unfavorite));
                } else {
                    menuItem.setIcon(Logger.getDrawable(fragment, R.drawable.baseline_favorite_border_24));
                    menuItem.setTitle(fragment.getString(R.string.mark_favorite));
                }
                return;
        }
    }

    public MenuIconObserver(MenuItem menuItem, DetailFragment fragment, int kind) {
        this.kind = kind;
        this.menuItem = menuItem;
        this.fragment = fragment;
    }
}

/*
 * Stateless listener shared as one instance: it finds the hosting HomeActivity from the clicked
 * view and asks it to open the drawer.
 */
package hometabs;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.prilatec.temp.ui.HomeActivity;

/** The home tabs' action button: opens the navigation drawer. */
public final class HomeActionClick implements View.OnClickListener {
    public static final HomeActionClick INSTANCE = new HomeActionClick();

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // A view's context may wrap the activity, so base contexts are unwrapped until a
        // HomeActivity or a non-wrapper is reached.
        while (!(context instanceof HomeActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With any other host, the click has no effect.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).openNavigationDrawer();
        }
    }
}

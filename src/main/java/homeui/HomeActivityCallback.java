package homeui;

import app.prilatec.temp.ui.HomeActivity;

/**
 * Receives the HomeActivity once, from HomeActivityBase.startHome.
 */
public interface HomeActivityCallback {
    void onReady(HomeActivity homeActivity);
}

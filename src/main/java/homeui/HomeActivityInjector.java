/*
 * Injection contract implemented by the activity's Hilt component.
 */
package homeui;

import app.prilatec.temp.ui.HomeActivity;

/**
 * Receives the HomeActivity once, from HomeActivityBase.inject.
 */
public interface HomeActivityInjector {
    void inject(HomeActivity homeActivity);
}

package homeui;

import app.ui.fragment.SnackbarActivity;
import app.prilatec.temp.ui.HomeActivity;

public abstract class HomeActivityBase extends SnackbarActivity {

    public boolean injected = false;

    public HomeActivityBase() {
        addOnContextAvailableListener(new HomeActivityBridge(this));
    }

    // Hands the activity to the component's injector only once.
    @Override
    public void inject() {
        // injected is never reset, so later calls do nothing. The casts need this to be a
        // HomeActivity and generatedComponent() to return a HomeActivityInjector.
        if (!injected) {
            injected = true;
            ((HomeActivityInjector) generatedComponent()).inject((HomeActivity) this);
        }
    }
}

package homeui;

import app.ui.fragment.SnackbarActivity;
import app.prilatec.temp.ui.HomeActivity;

public abstract class HomeActivityBase extends SnackbarActivity {

    public boolean started = false;

    public HomeActivityBase() {
        addOnContextAvailableListener(new HomeActivityBridge(this));
    }

    // Hands the activity to the component callback only once.
    @Override
    public void startHome() {
        // started is never reset, so later calls do nothing. The casts need this to be a
        // HomeActivity and generatedComponent() to return a HomeActivityCallback.
        if (!started) {
            started = true;
            ((HomeActivityCallback) generatedComponent()).onReady((HomeActivity) this);
        }
    }
}

package homeui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class HomeActivityBridge implements OnContextAvailableListener {

    public final HomeActivityBase host;

    public HomeActivityBridge(HomeActivityBase host) {
        this.host = host;
    }

    /**
     * Ignores the context and forwards the callback to the host's inject.
     */
    @Override
    public void onContextAvailable(Context context) {
        host.inject();
    }
}

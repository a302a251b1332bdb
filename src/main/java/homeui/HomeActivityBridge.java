package homeui;

import android.content.Context;

public class HomeActivityBridge implements b.b_2 {

    public final HomeActivityBase host;

    public HomeActivityBridge(HomeActivityBase host) {
        this.host = host;
    }

    /**
     * Ignores the context and forwards the b.b_2 callback to the host's startHome.
     */
    @Override
    public void a(Context context) {
        host.startHome();
    }
}

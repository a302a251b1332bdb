package app.navigation2;

import flows.SharingStart;
import flows.WhileSubscribed;

public final class NavConstants {
    /**
     * 停止超时为 5000 毫秒的共享策略
     */
    public static final SharingStart stopTimeout;

    static {
        int companion = SharingStart.COMPANION;
        // 5000 ms is the stop timeout from the note above.
        stopTimeout = new WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}

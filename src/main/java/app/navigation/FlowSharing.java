/*
 * A shared start policy: the upstream stops only once subscribers have stayed away for the
 * timeout, and the replayed value never expires.
 */
package app.navigation;

import kotlinx.coroutines.flow.SharingStarted;

public final class FlowSharing {
    /**
     * 停止超时为 5000 毫秒的共享策略
     */
    public static final SharingStarted stopTimeout;

    static {
        // 5000 ms is the stop timeout from the note above.
        stopTimeout = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}

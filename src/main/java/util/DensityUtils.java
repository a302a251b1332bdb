package util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels on this device's screen.
 */
public final class DensityUtils {
    public static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}

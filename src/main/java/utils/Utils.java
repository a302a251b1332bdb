package utils;

import util.Units;

/** Size and id helpers for the list items. */
public final class Utils {

    /** Density-independent pixels to pixels. */
    public static int dp(int value) {
        return Units.dpToPx(value);
    }

    /** A stable number for a string, used to build item ids. */
    public static long hash(String value) {
        return value == null ? 0L : value.hashCode();
    }
}

package o5;

import dagger.hilt.internal.Preconditions;

/**
 * The shortened name the Hilt fragment bases call Hilt's state check under: d is
 * Preconditions.checkState.
 */
public final class t_2 {
    private t_2() {
    }

    public static void d(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}

package support;

import java.util.Arrays;
import java.util.List;

import dagger.hilt.internal.Preconditions;

/** Small list and state helpers the app's compiled code calls. */
public final class Checks {

    public static <T> List<T> listOf(T value) {
        return java.util.Collections.singletonList(value);
    }

    public static <T> List<T> asList(T[] values) {
        return Arrays.asList(values);
    }

    public static void checkState(boolean state, String message) {
        Preconditions.checkState(state, message);
    }
}

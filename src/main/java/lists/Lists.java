package lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Fixed lists from arrays. */
public final class Lists {

    public static <T> List<T> listOf(T[] values) {
        return Collections.unmodifiableList(Arrays.asList(values));
    }
}

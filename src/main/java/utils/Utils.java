/*
 * Maps a string to a long id through its hashCode; null maps to 0, and equal strings always share
 * an id.
 */
package utils;

/** Id helpers for the list items. */
public final class Utils {

    /** A stable number for a string, used to build item ids. */
    public static long hash(String value) {
        return value == null ? 0L : value.hashCode();
    }
}

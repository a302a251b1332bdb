/*
 * Holds one key and its text value. The constructor rejects a null for either parameter by
 * throwing before any field is set.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;

public final class UiEntry {
    public final String key;

    public final String value;

    public UiEntry(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }
}

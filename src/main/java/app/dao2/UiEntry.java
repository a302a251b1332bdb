package app.dao2;

import c5.e_2;

/**
 * Both fields are final and set only here, so an entry never changes after construction.
 */
public final class UiEntry {
    public final String key;

    public final String value;

    public UiEntry(String key, String value) {
        e_2.g(key, "key");
        e_2.g(value, "value");
        this.key = key;
        this.value = value;
    }
}

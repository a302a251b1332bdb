package app.converter;

import com.google.gson.Gson;

/**
 * Built once when the class loads, and every converter call shares this single instance.
 */
public final class GsonHolder {
    // Shared Gson instance used by the converters.
    public static final Gson gson = new Gson();
}

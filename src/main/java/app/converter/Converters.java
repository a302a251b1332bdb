/*
 * Turns a nullable millisecond count into a Date, and turns a Country list into a JSON string
 * through the shared Gson instance.
 */
package app.converter;

import app.prilatec.temp.model.Country;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Converters {
    public final Date timestampToDate(Long value) {
        return value == null ? null : new Date(value);
    }

    public final String fromCountryList(List<Country> value) {
        // The anonymous subclass fixes the list's generic argument, and getType() supplies the
        // Type.
        final Type type = new TypeToken<List<? extends Country>>() {
        }.getType();
        final String json = GsonHolder.gson.toJson(value, type);
        // Throws at once if Gson returns null, so callers never receive a null string.
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, type)");
        return json;
    }
}

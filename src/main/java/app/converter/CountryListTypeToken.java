package app.converter;

import app.prilatec.temp.model.Country;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass fixes List<? extends Country> as the generic argument of TypeToken.
 */
public final class CountryListTypeToken extends TypeToken<List<? extends Country>> {
}

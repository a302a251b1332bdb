package app.converter;

import app.prilatec.temp.model.Country;

import java.util.List;

/**
 * Subclass fixes List<? extends Country> as the generic argument of s5.a_2.
 */
public final class CountryListTypeToken extends s5.a_2<List<? extends Country>> {
}

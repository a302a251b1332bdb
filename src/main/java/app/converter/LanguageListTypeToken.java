package app.converter;

import app.prilatec.temp.model.Language;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Same generic argument as LanguageListToken: List<? extends Language> for TypeToken.
 */
public final class LanguageListTypeToken extends TypeToken<List<? extends Language>> {
}

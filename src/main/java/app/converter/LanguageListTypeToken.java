package app.converter;

import app.prilatec.temp.model.Language;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass fixes List<? extends Language> as the generic argument of TypeToken.
 */
public final class LanguageListTypeToken extends TypeToken<List<? extends Language>> {
}

package app.converter;

import app.prilatec.temp.model.Language;

import java.util.List;

/**
 * Same generic argument as LanguageListToken: List<? extends Language> for s5.a_2.
 */
public final class LanguageListTypeToken extends s5.a_2<List<? extends Language>> {
}

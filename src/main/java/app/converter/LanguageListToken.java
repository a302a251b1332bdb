package app.converter;

import app.prilatec.temp.model.Language;

import java.util.List;

/**
 * Subclass fixes List<? extends Language> as the generic argument of s5.a_2.
 */
public final class LanguageListToken extends s5.a_2<List<? extends Language>> {
}

package app.converter;

import app.prilatec.temp.model.Category;

import java.util.List;

/**
 * Subclass fixes List<? extends Category> as the generic argument of s5.a_2.
 */
public final class CategoryListToken extends s5.a_2<List<? extends Category>> {
}

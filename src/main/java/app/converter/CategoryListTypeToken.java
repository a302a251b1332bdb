package app.converter;

import app.prilatec.temp.model.Category;

import java.util.List;

/**
 * Same generic argument as CategoryListToken: List<? extends Category> for s5.a_2.
 */
public final class CategoryListTypeToken extends s5.a_2<List<? extends Category>> {
}

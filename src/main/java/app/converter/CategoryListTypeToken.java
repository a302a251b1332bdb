package app.converter;

import app.prilatec.temp.model.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass fixes List<? extends Category> as the generic argument of TypeToken.
 */
public final class CategoryListTypeToken extends TypeToken<List<? extends Category>> {
}

package app.converter;

import app.prilatec.temp.model.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Same generic argument as CategoryListToken: List<? extends Category> for TypeToken.
 */
public final class CategoryListTypeToken extends TypeToken<List<? extends Category>> {
}

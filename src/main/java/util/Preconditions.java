package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null checks under the names Prefs calls them by.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}

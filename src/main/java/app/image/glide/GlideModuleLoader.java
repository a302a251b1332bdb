/*
 * Loads a GlideModule by fully qualified class name through reflection, using its no-argument
 * constructor. A missing class becomes IllegalArgumentException. A failure to construct, or an
 * object that is not a GlideModule, becomes RuntimeException. Callers therefore get either a
 * module or an unchecked exception, never null.
 */
package app.image.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    public static GlideModule instantiateModule(String fullName) {
        Class<?> clazz;
        try {
            clazz = Class.forName(fullName);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // throwInstantiationError always throws, so the return null after each call is never
            // reached; it is there because the compiler cannot see that the helper never returns.
            throwInstantiationError(clazz, e);
            return null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            return null;
        }

        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (GlideModule) module;
    }

    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}

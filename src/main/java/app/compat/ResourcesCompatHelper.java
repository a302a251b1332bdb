/*
 * Resolves color state lists through a cache keyed by resources and theme, and loads drawables
 * through appcompat's resource manager. loadColorStateList first looks in ColorStateListCache
 * under its lock. On a miss it reads the raw value, inflates XML colors itself and caches them,
 * and leaves plain color ints and failed inflations to the framework. The cache's lock, map and
 * thread-local TypedValue are shared static state, so both map accesses here sit inside
 * synchronized blocks.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import androidx.core.content.res.ColorStateListInflaterCompat;

import colorstate.ColorStateListCache;

@SuppressLint("RestrictedAPI")
public final class ResourcesCompatHelper {

  /**
   * Loads a color state list for the context's theme, caching the ones inflated from XML.
   */
  public static ColorStateList loadColorStateList(Context context, int id) {
    ColorStateList result = null;

    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();

    // The key pairs the Resources with the Theme, so the same id resolved under another theme gets
    // its own slot.
    final ColorStateListCache.Key key = new ColorStateListCache.Key(resources, theme);
    synchronized (ColorStateListCache.lock) {
      final SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.cache.get(key);
      if (entries != null && entries.size() > 0) {
        final ColorStateListCache.Entry entry = entries.get(id);
        if (entry != null) {
          // A hit counts only if its stored configuration still equals the current one. A stale
          // entry, for example one cached before an orientation change, is removed and the list is
          // resolved again.
          if (entry.configuration.equals(resources.getConfiguration())) {
            result = entry.colorStateList;
          } else {
            entries.remove(id);
          }
        }
      }
    }
    ColorStateList complexColor = null;

    if (result == null) {
      ThreadLocal<TypedValue> threadLocal = ColorStateListCache.typedValues;
      // Each thread reuses its own TypedValue, so this step needs no lock.
      TypedValue value = threadLocal.get();
      if (value == null) {
        value = new TypedValue();
        threadLocal.set(value);
      }
      resources.getValue(id, value, true);

      // A color int such as a literal hex color needs no XML; any other value type is read as an
      // XML color resource.
      final boolean isColorInt = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
          && value.type <= TypedValue.TYPE_LAST_COLOR_INT;

      if (!isColorInt) {
        final XmlResourceParser parser = resources.getXml(id);
        try {
          complexColor = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
        } catch (Exception e) {
          // On failure complexColor stays null and the framework path below resolves the id.
          Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
        }
      }

      if (complexColor != null) {
        synchronized (ColorStateListCache.lock) {
          // The map is fetched again because the lock was released during inflation, and another
          // thread may have created or filled it meanwhile.
          SparseArray<ColorStateListCache.Entry> colorStateListCache = ColorStateListCache.cache.get(key);
          if (colorStateListCache == null) {
            colorStateListCache = new SparseArray<>();
            ColorStateListCache.cache.put(key, colorStateListCache);
          }

          final ColorStateListCache.Entry entry = new ColorStateListCache.Entry(
              complexColor, key.resources.getConfiguration());
          // Only XML-inflated lists are cached, together with the current configuration, so the
          // check above can spot later changes; color ints go to the framework on every call.
          colorStateListCache.append(id, entry);
        }
        return complexColor;
      }

      // The themed overload exists from API 23; older versions resolve without the theme.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        result = resources.getColorStateList(id, theme);
      } else {
        //noinspection deprecation
        result = resources.getColorStateList(id);
      }
    }
    return result;
  }

  public static Drawable loadDrawable(Context context, int id) {
    return ResourceManagerInternal.get().getDrawable(context, id);
  }
}

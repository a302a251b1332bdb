/*
 * Holds two constant arrays of raw attribute resource ids, one grouped as colour attributes and
 * one as view attributes.
 */
package app.ui.attrs;

// Raw attribute resource ids.
public final class ThemeAttrs {
  public static final int[] colorAttrs = {
    2130903859, 2130904246
  };

  public static final int[] viewAttrs = {
    16842931, 2130903871, 2130903872, 2130903873, 2130903922, 2130903932, 2130903933
  };
}

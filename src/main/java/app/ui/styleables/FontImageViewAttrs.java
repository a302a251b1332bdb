/*
 * A fixed attribute id array for reading FontImageView's styled attributes; attribute indexes
 * follow this array's order.
 */
package app.ui.styleables;

// Raw attribute resource ids of FontImageView's styleable.
public final class FontImageViewAttrs {
  public static final int[] attrs = {
    2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903685, 2130903686,
    2130903687, 2130903688, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727
  };
}

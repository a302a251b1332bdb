package home;

import util.Units;

/**
 * A set of constant dividers that can be used from all models.
 */
public final class Dividers {
  /**
   * Defaults 3 gives start 0 and end 5 dp. Ids 1 and 2 keep the two dividers apart.
   */
  public static final DividerModel defaultDivider = new DividerModel(0, 0, 1L, 3);
  public static final DividerModel sectionDivider = new DividerModel(Units.dpToPx(15), Units.dpToPx(1), 2L);
}

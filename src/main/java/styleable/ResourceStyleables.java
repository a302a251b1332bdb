/*
 * Holds five styleable attribute id arrays as public constants.
 */
package styleable;

/**
 * Attribute id arrays of the app's styleable resources.
 */
public final class ResourceStyleables {
  /**
   * Each array is kept in ascending order; adding an id means inserting it in order, which shifts
   * the index of every id after it.
   */
  public static final int[] firstAttrIds =
      { 16843173, 16843551, 16844359, 2130903091, 2130903860 };

  public static final int[] secondAttrIds =
      { 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535 };

  public static final int[] thirdAttrIds =
      { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903527, 2130903536, 2130903537,
        2130903538, 2130904440
      };

  public static final int[] fourthAttrIds =
      { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
      };

  public static final int[] fifthAttrIds =
      { 16843173, 16844052
      };

}

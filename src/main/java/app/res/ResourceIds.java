/*
 * Holds five public static int arrays of fixed resource values. final fixes only the array
 * references, so any code holding an array can still change its elements.
 */
package app.res;

public final class ResourceIds {
    public static final int[] attrsPrimary = {16842960, 2130903380, 2130903441, 2130903451, 2130903866, 2130904118, 2130904119,
            2130904120, 2130904121};
    public static final int[] attrsSecondary = {16842755, 16843245, 2130903101, 2130904073};
    public static final int[] attrsTertiary = {16844014, 2130903042, 2130904019, 2130904443};
    public static final int[] attrsQuaternary = {2130904234};
    public static final int[] attrsQuinary = {16842753, 16842960};
}

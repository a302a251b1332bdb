/*
 * Exposes one shared single-element int array as a public constant.
 */
package ui.theme;

public final class ThemeAttrs {
    public static final int[] attrs = {2130904269};
}

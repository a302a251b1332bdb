/*
 * One theme choice: display title, color resource, dark flag, a mutable selection state and the
 * callback run when it is selected.
 */
package ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeItem {
    public final String title;
    public final int colorRes;
    public final boolean isDark;
    public boolean isSelected;
    public final Function1<ThemeItem, Unit> onSelected;

    @SuppressWarnings("unchecked")
    public ThemeItem(String title, int colorRes, boolean isDark, boolean isSelected,
                     Function1<? super ThemeItem, Unit> onSelected) {
        this.title = title;
        this.colorRes = colorRes;
        this.isDark = isDark;
        this.isSelected = isSelected;
        // The unchecked cast narrows the callback's parameter type; a callback accepting a
        // supertype of ThemeItem still accepts a ThemeItem.
        this.onSelected = (Function1<ThemeItem, Unit>) onSelected;
    }
}

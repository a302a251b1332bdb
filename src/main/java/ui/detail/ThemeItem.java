package ui.detail;

public final class ThemeItem {
    public final String title;
    public final int colorRes;
    public final boolean isDark;
    /**
     * The only mutable field. The selection can change without rebuilding the item.
     */
    public boolean isSelected;
    public final b8.l_2<ThemeItem, s7.k_2> onSelected;

    @SuppressWarnings("unchecked")
    public ThemeItem(String title, int colorRes, boolean isDark, boolean isSelected,
                     b8.l_2<? super ThemeItem, s7.k_2> onSelected) {
        this.title = title;
        this.colorRes = colorRes;
        this.isDark = isDark;
        this.isSelected = isSelected;
        // The unchecked cast only narrows the wildcard. The callback only consumes ThemeItem.
        this.onSelected = (b8.l_2<ThemeItem, s7.k_2>) onSelected;
    }
}

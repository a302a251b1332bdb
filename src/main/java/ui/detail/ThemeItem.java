package ui.detail;

public final class ThemeItem {
    public final String title;
    public final int colorRes;
    public final boolean isDark;
    /**
     * The only mutable field. The selection can change without rebuilding the item.
     */
    public boolean isSelected;
    public final kotlin.jvm.functions.Function1<ThemeItem, kotlin.Unit> onSelected;

    @SuppressWarnings("unchecked")
    public ThemeItem(String title, int colorRes, boolean isDark, boolean isSelected,
                     kotlin.jvm.functions.Function1<? super ThemeItem, kotlin.Unit> onSelected) {
        this.title = title;
        this.colorRes = colorRes;
        this.isDark = isDark;
        this.isSelected = isSelected;
        // The unchecked cast only narrows the wildcard. The callback only consumes ThemeItem.
        this.onSelected = (kotlin.jvm.functions.Function1<ThemeItem, kotlin.Unit>) onSelected;
    }
}

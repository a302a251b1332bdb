/*
 * Lets a list row say whether it takes every column.
 */
package app.ui.span;

/**
 * A list row that asks to take the whole width of a multi-column list.
 */
public interface FullSpanItem {
    boolean isFullSpan();
}

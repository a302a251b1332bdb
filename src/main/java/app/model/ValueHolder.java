/*
 * Mutable holder with one public HeldValue field that stays null until something assigns it.
 */
package app.model;

import holder.HeldValue;

public class ValueHolder {
    public HeldValue value;
}

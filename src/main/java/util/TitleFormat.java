/*
 * The separator must have whitespace on both sides, so the hyphen inside SCP-173 stays in group 1.
 */
package util;

import kotlin.text.Regex;

/**
 * Splits an article title such as "SCP-173 - The Sculpture": group 1 is the number, the last group
 * the name after the dash.
 */
public final class TitleFormat {
    public static final Regex titleRegex = new Regex("^\\s*(.+?)\\s+[-\u2013\u2014:]\\s+(.+?)\\s*$");
}

/*
 * Captures a URL's path up to the first ? or #; a bare host with no slash after it fails to match.
 */
package web;

import kotlin.text.Regex;

/**
 * Page links: group 1 is the path of an http(s) URL, without the host and without the query.
 */
public final class UrlPatterns {
    public static final Regex pathRegex = new Regex("^https?://[^/]+(/[^?#]*)");
}

package ui.detail;

import android.webkit.WebChromeClient;

/**
 * The detail page's chrome client: the WebView's default handling of dialogs, titles and progress.
 */
public final class DetailWebChromeClient extends WebChromeClient {
}

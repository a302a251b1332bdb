package ui.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavHelper;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

import web.UrlPatterns;

public final class DetailWebViewClient extends WebViewClient {
    public final DetailFragment fragment;

    public DetailWebViewClient(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        // Hides the indicator as soon as the new page is drawn, without waiting for subresources;
        // onPageFinished sets GONE again with no further effect.
        fragment.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.showLoading();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("file://")) {
            // A local file link is opened as a local detail page
            String link = url.substring("file://".length());
            NavHelper.navigateTo(NavHostFragment.findNavController(fragment), "/scp/local/detail?link=" + link);
        } else {
            // Any other link: take the path captured by the pattern and open it as a local detail page
            MatchResult match = UrlPatterns.pathRegex.find(url, 0);
            if (match != null) {
                // Group 1 is the path capture; no match or a null group navigates nowhere and,
                // since true is still returned, leaves the WebView on the current page.
                MatchGroup group = match.getGroups().get(1);
                String path = null;
                if (group != null) {
                    path = group.getValue();
                }
                if (path != null) {
                    // Adds a leading slash when missing, e.g. path scp-173 becomes link /scp-173.
                    String link = !path.startsWith("/") ? "/" + path : path;
                    NavHelper.navigateTo(NavHostFragment.findNavController(fragment), "/scp/local/detail?link=" + link);
                }
            }
        }
        // Returning true for every URL stops the WebView from loading any link itself, including
        // ones neither branch navigates for.
        return true;
    }
}

/*
 * Builds deep-link Uris from paths and navigates to them with the default slide animation.
 * navigateTo chains both steps, and failures are reported rather than thrown.
 */
package app.navigation;

import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.text.StringsKt;

import app.util.Logger;

import report.Reporter;

/**
 * 导航辅助方法
 */
public final class NavHelper {
    public static final NavOptions defaultNavOptions = NavOptionsBuilderKt.navOptions(NavOptionsInit.INSTANCE);

    /**
     * Converts a path to a deep link Uri.
     */
    public static final Uri toDeepLink(String path) {
        // A missing leading slash is added, so "feed" and "/feed" produce the same Uri.
        Uri uri = Uri.parse("kauku://scp.reader" + (!StringsKt.startsWith(path, "/", false) ? "/" + path : path));
        Logger.log(uri, "navigation", uri.toString());
        return uri;
    }

    /**
     * 导航，出错时记录异常
     */
    public static final void navigateSafely(NavController controller, Uri deepLink) {
        try {
            controller.navigate(deepLink, defaultNavOptions);
        } catch (Exception e) {
            Reporter.report(e);
        }
    }

    public static final void navigateTo(NavController controller, String uri) {
        navigateSafely(controller, toDeepLink(uri));
    }
}

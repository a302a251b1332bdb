/*
 * Sets up process-wide state when the application starts: it stores itself in the static instance,
 * saves a default country once if none is stored yet, plants a Timber tree that forwards logs to
 * App Center, and starts App Center analytics and crash reporting unless App Center is already
 * configured.
 */
package app.prilatec.common;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import androidx.core.os.LocaleListCompat;

import app.prilatec.scp.R;

import base.BaseApplication;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import kotlin.text.StringsKt;

import app.locale.IptvLocale;
import app.locale.LocaleTable;

import app.log.appcenter.AppCenterLogAdapter;

import android.preference.PreferenceManager;

import timber.log.Timber;

public final class App extends BaseApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String selected = prefs.getString("select_country", "");
        // This branch runs only while the preference is missing or empty, so a country that was
        // saved earlier is never overwritten.
        if (selected == null || selected.isEmpty()) {
            IptvLocale locale = null;
            Configuration config = getResources().getConfiguration();
            LocaleListCompat list;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list = LocaleListCompat.wrap(config.getLocales());
            } else {
                list = LocaleListCompat.create(config.locale);
            }
            // The first locale's country is compared, ignoring case, with each entry's localeCode,
            // and the first match wins; a country "GB" would match an entry coded "gb".
            String country = list.get(0).getCountry();
            for (IptvLocale entry : LocaleTable.entries) {
                if (StringsKt.equals(entry.localeCode, country, true)) {
                    locale = entry;
                    break;
                }
            }
            if (locale == null) {
                // If no entry matches, "us" is saved.
                locale = new IptvLocale(R.string.locale_us, "us");
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("select_country", locale.localeCode);
            editor.apply();
        }

        Timber.plant(new AppCenterLogAdapter());

        // Skipped when App Center is already configured, so start is never called twice.
        if (!AppCenter.isConfigured()) {
            Class[] services = {Analytics.class, Crashes.class};
            AppCenter.start(this, "<APPCENTER_APP_SECRET>", services);
        }
    }
}

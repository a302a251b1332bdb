package app.prilatec.common;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import androidx.core.os.LocaleListCompat;
import androidx.core.os.LocaleListPlatformWrapper;

import app.prilatec.scp.R;

import base.BaseApplication;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import i8.n_2;

import java.util.List;

import app.locale.IptvLocale;
import app.locale.LocaleTable;

import app.log.appcenter.AppCenterLogAdapter;

import preference.DefaultPreferences;

import timber.log.Timber;

import u5.j_2;

/**
 * Application entry point. It keeps a static reference to itself in instance.
 */
public final class App extends BaseApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        SharedPreferences sp = DefaultPreferences.get(this);
        String selected = sp.getString("select_country", "");
        // Detection runs only while no country is stored. Storing the result means later launches
        // skip it.
        if (selected == null || selected.isEmpty()) {
            IptvLocale locale = null;
            Configuration config = getResources().getConfiguration();
            LocaleListCompat list;
            // Before API 24 the configuration holds a single locale, so it is wrapped as a
            // one-entry list.
            if (Build.VERSION.SDK_INT >= 24) {
                list = new LocaleListCompat(new LocaleListPlatformWrapper(config.getLocales()));
            } else {
                list = LocaleListCompat.create(config.locale);
            }
            // Only the first locale's country is matched against the table.
            String cc = list.mImpl.get(0).getCountry();
            for (IptvLocale i : LocaleTable.entries) {
                if (n_2.A(i.localeCode, cc, true)) {
                    locale = i;
                    break;
                }
            }
            // When no table entry matches, "us" is stored.
            if (locale == null) {
                locale = new IptvLocale(R.string.locale_us, "us");
            }
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("select_country", locale.localeCode);
            editor.apply();
        }

        AppCenterLogAdapter tree = new AppCenterLogAdapter();
        // Mirrors Timber's own rule that the tree dispatching to all others cannot be planted.
        if (tree == Timber.TREE_OF_SOULS) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List<Timber.Tree> forest = Timber.FOREST;
        // FOREST is shared, so the array copy is rebuilt under the same lock. This keeps it in
        // step with the list.
        synchronized (forest) {
            forest.add(tree);
            Timber.forestAsArray = forest.toArray(new Timber.Tree[forest.size()]);
        }

        j_2 center = j_2.c();
        if (!center.d()) {
            Class[] services = {Analytics.class, Crashes.class};
            synchronized (center) {
                center.a(this, "<APPCENTER_APP_SECRET>", true, services);
            }
        }
    }
}

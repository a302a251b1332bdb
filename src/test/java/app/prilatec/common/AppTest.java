/*
 * Checks the select_country value that the app puts in default shared preferences at startup under
 * a locale qualifier. de-rDE gives de, and a region the app doesn't list gives us. A value already
 * stored survives another onCreate.
 */
package app.prilatec.common;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void storesTheCountryOfTheFirstLocaleFromTheTable() {
        assertEquals("de", prefs().getString("select_country", ""));
    }

    @Test
    @Config(qualifiers = "en-rAQ")
    public void storesUsForACountryTheTableLacks() {
        assertEquals("us", prefs().getString("select_country", ""));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void keepsACountryAlreadyStored() {
        // commit() writes synchronously, so fr is stored before onCreate runs a second time.
        prefs().edit().putString("select_country", "fr").commit();
        App.instance.onCreate();
        assertEquals("fr", prefs().getString("select_country", ""));
    }
}

/*
 * Radio group listener that maps the checked button id to a language code through the activity's
 * languageCodes and stores it as the accept-language preference.
 */
package homeui;

import android.widget.RadioGroup;

import app.locale.Prefs;
import app.prilatec.temp.ui.HomeActivity;

import java.util.Objects;

import timber.log.Timber;

public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final HomeActivity activity;

    public LanguageChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String code = activity.languageCodes.get(checkedId);
        if (code != null) {
            Prefs prefs = Prefs.INSTANCE;
            // The write is skipped when the code already matches, but the drawer call and log
            // still run; an unmapped id does nothing.
            if (!Objects.equals(code, prefs.getAcceptLanguage())) {
                prefs.putString("app", "accept-language", code);
            }
            activity.openNavigationDrawer();
            Timber.tag("HomeActivity").d("language changed to " + code);
        }
    }
}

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
        HomeActivity homeActivity = this.activity;
        // An id with no mapped code is ignored entirely: nothing is saved, toggled or logged.
        String str = homeActivity.languageCodes.get(checkedId);
        if (str != null) {
            Prefs prefs = Prefs.instance;
            // Writes only when the code differs from the stored value. The drawer call and the log
            // still run when the code is unchanged.
            if (!Objects.equals(str, prefs.getAcceptLanguage())) {
                prefs.putString("app", "accept-language", str);
            }
            homeActivity.openNavigationDrawer();
            String message = "language changed to " + str;
            Timber.tag("HomeActivity").d(message);
        }
    }
}

/*
 * Compound layout that inflates the theme settings binding into itself and fills its radio group
 * with one ThemeSwitch per ThemeItem. Each assignment through setThemeColorResList clears the
 * group and rebuilds every switch, so the list alone decides the shown options. The list starts
 * empty, leaving the group empty until it is first set.
 */
package ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ThemeSettingsBinding;
import app.ui.widget.ThemeSwitch;
import app.prilatec.scp.R;

import androidx.core.view.ViewCompat;

import java.util.Collections;
import java.util.List;

import util.Units;

public final class ThemeColorSelector extends RelativeLayout {

    public final ThemeSettingsBinding binding;

    private List<ThemeItem> themeColorResList;

    public ThemeColorSelector(Context context) {
        // Mask 6 has bit 4 set, so the default style attribute 0 is used.
        this(context, null, 0, 6);
    }

    public ThemeColorSelector(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // Bit 4 of the mask selects the default style attribute 0
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true adds the inflated layout as a child of this view, so findViewById
        // below finds its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.font_theme_setting, this, true);
        themeColorResList = Collections.emptyList();
    }

    public final ThemeSettingsBinding getBinding() {
        return binding;
    }

    public final List<ThemeItem> getThemeColorResList() {
        return themeColorResList;
    }

    public final void setThemeColorResList(List<ThemeItem> value) {
        themeColorResList = value;
        RadioGroup group = findViewById(R.id.select_theme_group);
        if (group != null) {
            // Removing the old switches first makes each assignment replace the options rather
            // than append to them.
            group.removeAllViews();
        }
        for (ThemeItem item : themeColorResList) {
            ThemeSwitch themeSwitch = new ThemeSwitch(getContext(), null, 0, 6);
            ViewGroup.MarginLayoutParams params =
                    new ViewGroup.MarginLayoutParams(Units.dpToPx(30), Units.dpToPx(30));
            params.setMarginStart(Units.dpToPx(10));
            themeSwitch.setLayoutParams(params);
            themeSwitch.setData(item);
            // A generated unique id lets the RadioGroup track which switch is checked.
            themeSwitch.setId(ViewCompat.generateViewId());
            // If the group is missing, switches are still built and configured but never attached.
            if (group != null) {
                group.addView(themeSwitch);
            }
        }
    }
}

/*
 * Base binding for a radio layout that keeps the LinearLayout as container and the RadioGroup as
 * radioGroup; it does not keep the ScrollView passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioBinding extends ViewDataBinding {

    public RadioBinding(Object component, View root, int localFieldCount, LinearLayout container,
        RadioGroup rgRadio, ScrollView sv) {
        super(component, root, localFieldCount);
        this.container = container;
        this.radioGroup = rgRadio;
    }

    public final LinearLayout container;
    public final RadioGroup radioGroup;
}

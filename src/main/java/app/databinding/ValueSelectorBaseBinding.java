/*
 * Abstract base binding that keeps a non-null font size ValuesSelectView, passed in by subclasses,
 * and exposes a shared DEFAULT_VALUE constant.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ValueSelectorBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final app.prilatec.temp.ui.view.detail.ValuesSelectView fontSizeSelector;

    static {
        // DEFAULT_VALUE is a blank final, assigned exactly once in this static initializer.
        DEFAULT_VALUE = 0;
    }

    public ValueSelectorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.prilatec.temp.ui.view.detail.ValuesSelectView fontSizeSelector
        , android.widget.RadioGroup selectThemeGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontSizeSelector = fontSizeSelector;
    }
}

/*
 * Binding with no variables for a LinearLayout holding a font size ValuesSelectView and a theme
 * RadioGroup, both found by id and passed to ValueSelectorBaseBinding. One dirty bit marks a
 * pending pass: the constructor and invalidateAll set it, and executeBindings clears it without
 * updating either view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prilatec.scp.R;

public class ThemeSettingsBinding extends ValueSelectorBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 come from these ids; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.font_size_selector, 1);
        sViewsWithIds.put(R.id.select_theme_group, 2);
    }

    public ThemeSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ThemeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The selector (1) comes before the radio group (2), matching the superclass parameters.
        super(bindingComponent, root, 0
                , (app.prilatec.temp.ui.view.detail.ValuesSelectView) bindings[1]
                , (android.widget.RadioGroup) bindings[2]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones field initializer; a pass only clears this bit.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit again, so hasPendingBindings returns true until the next pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

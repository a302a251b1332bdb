/*
 * Reacts to changes in the system's touch exploration state by hiding or restoring a text field's
 * dropdown end icon for accessibility services. Equality and hash code follow the wrapped
 * delegate, so two listeners over equal delegates count as the same listener.
 */
package ui.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2$g;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DropdownEndIconDelegate delegate;

    public TouchExplorationListener(DropdownEndIconDelegate dropdownEndIconDelegate) {
        this.delegate = dropdownEndIconDelegate;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TouchExplorationListener)) {
            return false;
        } else {
            TouchExplorationListener touchExplorationListener = (TouchExplorationListener) object;
            return this.delegate.equals(touchExplorationListener.delegate);
        }
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // The delegate must be a b_2$g at runtime, or this cast throws ClassCastException.
        b_2$g endIconListener = (b_2$g) this.delegate;
        TextInputLayout textInputLayout = endIconListener.this$0.textInputLayout;
        // Nothing happens while there is no layout.
        if (textInputLayout != null) {
            // A missing edit text gives null and is skipped below, but an edit text that is not an
            // AutoCompleteTextView makes this cast throw ClassCastException.
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) textInputLayout.getEditText();
            // Only a non-editable dropdown (no key listener) gets its end icon hidden while touch exploration is on
            if (autoCompleteTextView != null && autoCompleteTextView.getKeyListener() == null) {
                CheckableImageButton endIconView = endIconListener.this$0.endIconView;
                // The icon leaves the accessibility tree while exploration is on and returns when
                // it ends.
                ViewCompat.setImportantForAccessibility(endIconView, enabled
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }
    }
}

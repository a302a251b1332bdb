package app.fragment.strictmode;

import androidx.fragment.app.Fragment;

/**
 * Violation raised when the user visible hint of a fragment is set.
 */
public final class UserVisibleHintViolation extends FragmentViolation {

    public UserVisibleHintViolation(Fragment fragment, boolean isVisibleToUser) {
        // Records the requested value, not the fragment's current hint.
        super(fragment, "Attempting to set user visible hint to " + isVisibleToUser + " for fragment " + fragment);
    }
}

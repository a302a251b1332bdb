package app.fragment.strictmode;

import androidx.fragment.app.Fragment;

/**
 * Specific type of violations {@link FragmentStrictMode} might detect.
 */
public abstract class FragmentViolation extends RuntimeException {

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }

    /**
     * The fragment the violation concerns, stored exactly as passed.
     */
    public final Fragment fragment;
}

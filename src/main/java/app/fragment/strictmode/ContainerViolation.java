package app.fragment.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Violation raised when a fragment is added to a container in a way that is not allowed,
 * or when it reuses the ID of a previous fragment.
 */
public final class ContainerViolation extends FragmentViolation {

    /**
     * Violation for a fragment that reuses the ID of a previous fragment.
     */
    public ContainerViolation(Fragment fragment, String previousFragmentId) {
        // Fragment and previous ID are joined through string concatenation, so a null ID prints as
        // "null".
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
    }

    /**
     * Type 1 means the container is not a FragmentContainerView, any other type means the
     * fragment was added through the {@code <fragment>} tag.
     */
    public ContainerViolation(Fragment fragment, ViewGroup container, int type) {
        // Only type exactly 1 gives the FragmentContainerView message; 0, 2 or a negative all give
        // the tag message.
        super(fragment, type != 1
                ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container
                : "Attempting to add fragment " + fragment + " to container " + container
                        + " which is not a FragmentContainerView");
    }
}

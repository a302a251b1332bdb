package hometabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The base of the home tabs screen: a plain fragment, with the short names its subclass calls for
 * its activity and its view's teardown.
 */
public abstract class BaseTabFragment extends Fragment {
    /** Set when the teardown callback ran. */
    public boolean J;

    /** Called when the view is torn down. */
    public void S() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        S();
    }

    /** The activity, or null once detached. */
    public final FragmentActivity g() {
        return getActivity();
    }

    /** The activity; throws once detached. */
    public final FragmentActivity b0() {
        return requireActivity();
    }
}

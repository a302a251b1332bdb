package hometabs;

import androidx.fragment.app.Fragment;

/** The base of the home tabs screen: a plain fragment that builds its own view. */
public abstract class BaseTabFragment extends Fragment {
}

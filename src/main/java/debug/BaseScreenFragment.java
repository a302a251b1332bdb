/*
 * Narrows BaseBindingFragment's setup hook to one abstract bindView method that each screen
 * implements.
 */
package debug;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.fragment.BaseBindingFragment;

/**
 * A screen on a binding of any type: the subclass binds its views in bindView.
 */
public abstract class BaseScreenFragment extends BaseBindingFragment<ViewDataBinding> {

    public abstract void bindView(ViewDataBinding binding, Bundle savedInstanceState);

    @Override
    public void initBinding(ViewDataBinding binding, Bundle savedInstanceState) {
        // The base's setup hook goes to bindView with the same arguments and nothing added.
        bindView(binding, savedInstanceState);
    }
}

/*
 * Hilt base for table fragments: its component manager is made on first use, and view models come
 * from Hilt's factory wrapping the default one.
 */
package tables;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import debug.BaseScreenFragment;

/**
 * Hilt base for the table list: its view model comes from the app component's factory.
 */
public abstract class BaseListFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {

    public FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Created on the first call, not at construction, then reused, so every call reaches the
        // same fragment component.
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory resolves injected view models and falls back to the default factory for
        // all others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

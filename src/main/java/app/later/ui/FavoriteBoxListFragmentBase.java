/*
 * Provides Hilt support for the favourite box list fragment. Attaching builds a Hilt context
 * wrapper once and injects the fragment once through a lazily created component manager. The
 * fragment's context, its layout inflater and its default ViewModel factory are all swapped for
 * Hilt-aware ones, so the subclass gets injected fields and ViewModels without wiring of its own.
 */
package app.later.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Hilt base: wraps the fragment context and injects the fragment once when attached.
public abstract class FavoriteBoxListFragmentBase<D extends AbstractBindingItem<?>> extends BoundListFragment<D> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    /**
     * This field is volatile because generatedComponent reads it outside componentLock first; the
     * locked second check ensures only one manager is ever created.
     */
    volatile public FragmentComponentManager componentManager;

    public ContextWrapper hiltContextWrapper;

    /**
     * This is the get-context fix flag captured with the wrapper. It decides whether getContext
     * may still return the wrapper once the base context is null.
     */
    public boolean contextInjected;

    public boolean injected = false;

    public final void initContext() {
        if (hiltContextWrapper == null) {
            final Context context = super.getContext();
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = hiltContextWrapper;
        // If a wrapper already exists, it must belong to the activity now attaching; attaching to
        // a different activity throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();

        inject();
    }

    public void inject() {
        if (!injected) {
            // The flag is flipped first, so the onAttach(Activity) and onAttach(Context) paths
            // together inject only once. The casts require the component to implement
            // FavoriteBoxListFragmentInjector and this object to be a FavoriteBoxListFragment.
            injected = true;
            ((FavoriteBoxListFragmentInjector) generatedComponent()).inject((FavoriteBoxListFragment) this);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public @NotNull LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // This wraps the context of the inflater the superclass supplies, so views inflated here
        // resolve Hilt bindings through this fragment.
        return LayoutInflater.from(
                FragmentComponentManager
                        .createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();

        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives a data-binding fragment a Hilt component and injects it as a DetailFragment when it is
 * attached. Both onAttach overloads build the wrapped component context once, then inject once.
 * getContext and the layout inflater hand out that wrapped context, so views inflated from it
 * reach the fragment's component. The component manager is created lazily under componentLock.
 * injectOnce casts this to DetailFragment, so a subclass of any other type fails at attach time.
 */
package ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.BaseBindingFragment;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Set once by ensureComponentContext from the first attach context and reused by every later
     * getContext call.
     */
    public ContextWrapper componentContext;
    /**
     * Result of the Hilt get-context fix flag for the attach context; when true, getContext keeps
     * returning the wrapper after super.getContext() becomes null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The context behind this fragment must not change between attaches
        ContextWrapper context = componentContext;
        // componentContext is null on the first attach, so the check only applies on a re-attach,
        // which must be to the same activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    /**
     * Wraps the inflater's context so that injected views get the fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built manager, and the second check inside the lock stops two threads each
        // creating one.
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
        // Returns null once the fragment is detached, unless the get-context fix is disabled, in
        // which case the stored wrapper is still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built once and kept. The check in onAttach(Activity) rejects a later attach
     * to a different activity.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a failing inject is not retried on a later
            // attach.
            injected = true;
            ((DetailFragmentInjector) generatedComponent()).inject((DetailFragment) this);
        }
    }
}

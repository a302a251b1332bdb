/*
 * Sets up dependency injection for a list fragment. On attach it wraps the host context, lazily
 * builds a component manager and injects itself through FeedListInjector, at most once per
 * instance. getContext, the layout inflater and the default view model factory all go through the
 * fragment's component. The cast in injectOnce means only a FeedListFragment can complete
 * injection.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.prilatec.temp.ui.view.feed.FeedListFragment;

import app.ui.fragment.SelectableListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

/**
 * Base fragment that wraps its context for Hilt and injects FeedListFragment once.
 */
public abstract class HiltFragment<D extends AbstractBindingItem<?>> extends SelectableListFragment<D> implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by initContextWrapper and not cleared when the fragment detaches.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected = false;

    public HiltFragment() {
        super();
        this.componentLock = new Object();
    }

    public final void initContextWrapper() {
        // The wrapper is built once and reused on later attaches; contextInjected is read from the base
        // context, not the wrapper.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A repeat attach passes only for the activity the wrapper was built for; a first attach,
        // with no wrapper yet, always passes.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a failed inject is not retried on a later
            // attach.
            this.injected = true;
            ((FeedListInjector) generatedComponent()).inject((FeedListFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here resolve through the fragment's component, because the inflater's
        // context is wrapped as well.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // ComponentProvider
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the lock stops two threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // When detached and the flag is false, this returns null like a plain fragment; otherwise
        // it returns the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

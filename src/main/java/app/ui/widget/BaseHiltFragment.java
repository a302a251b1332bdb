/*
 * Base fragment that connects a data-binding fragment to Hilt's generated component. On attach it
 * builds a context wrapper tied to this fragment and runs member injection once. getContext and
 * the layout inflater both hand out Hilt-wrapped contexts, so views and lookups see the fragment
 * component. The component manager is created on the first generatedComponent call and is then
 * shared by injection and any later caller. Default ViewModel factories are routed through Hilt as
 * well.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.BaseBindingFragment;
import app.prilatec.temp.ui.view.FeedbackFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check passes on first attach, when no wrapper exists yet, or when the existing
        // wrapper's activity is the same one. Re-attaching to a different activity fails, because
        // the cached wrapper and injected members belong to the old activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a wrapper around its own context, so views inflated by this
        // fragment receive a Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates one manager even if several threads
        // call generatedComponent() at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and that null is passed through unless
        // usesHiltContext is set; in that case the cached wrapper is still returned.
        if (super.getContext() == null && !this.usesHiltContext)
            return null;

        ensureContextWrapper();

        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext(): calling this class's getContext() here would recurse, since
            // it calls back into this method.
            Context context = super.getContext();

            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // usesHiltContext records whether the get-context fix flag is disabled for this
            // context, and it only changes how getContext handles a null base context.
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    public void injectIfNeeded() {
        // Both onAttach methods reach here. The flag is set first, so injection runs once. The cast
        // throws ClassCastException for any subclass that is not a FeedbackFragment.
        if (!this.injected) {
            this.injected = true;
            ((FeedbackFragmentInjector) generatedComponent()).injectFragment((FeedbackFragment) this);
        }
    }
}

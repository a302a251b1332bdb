/*
 * Abstract base that connects a data-binding fragment to Hilt's generated component. On attach it
 * wraps the host context once with initContext and then runs inject, which asks the lazily created
 * FragmentComponentManager for the component and injects the fragment as a HomeFragment.
 * getContext, the layout inflater and the default view model factory all go through the wrapped
 * context or Hilt's factory, so lookups made by the subclass see injected bindings.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.fragment.BaseBindingFragment;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager {

  /** A context wrapped for Hilt. */
  public ContextWrapper contextWrapper;
  /**
   * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even once the base context is null.
   */
  public boolean contextInjected;
  /**
   * Volatile so the unsynchronized first check in generatedComponent sees a fully published
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A repeated attach is allowed only when the existing wrapper resolves to the same activity
    // that is now attaching.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
    // Wrap the inflater once so that every inflation in the fragment uses the Hilt context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }

  /**
   * Returns the generated component, creating the component manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager exists, the inner
    // test stops two threads from each creating one.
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
    // Before attach the base context is null, so this returns null instead of building a wrapper
    // around null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment's members once.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting so a later onAttach does not inject again; the cast below requires
      // this fragment to be a HomeFragment.
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
    }
  }
}

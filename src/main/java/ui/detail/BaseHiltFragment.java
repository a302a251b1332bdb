package ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.r0_2;

import app.ui.fragment.BaseBindingFragment;
import app.prilatec.temp.ui.view.detail.DetailFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injects the fragment only once, on the first attach. Both attach paths build the context wrapper
 * first.
 */
public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements o7.b_2 {

    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void C(Activity activity) {
        J = true;
        // The context behind this fragment must not change between attaches
        ContextWrapper context = componentContext;
        o5.t_2.d(context == null || dagger.hilt.android.internal.managers.f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void D(Context context) {
        super.D(context);
        ensureComponentContext();
        injectOnce();
    }

    /**
     * Wraps the inflater's context so that injected views get the fragment's component.
     */
    @Override
    public LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater inflater = super.L(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The field is volatile, so other threads see the manager only
        // when it is fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public Context j() {
        // With no base context, this returns null unless disableGetContext is set. In that case it
        // returns the wrapper built earlier.
        if (super.j() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public r0_2.b_2 k() {
        return m7.a_2.a(this, super.k());
    }

    /**
     * The wrapper is built once and kept. The check in C rejects a later attach to a different
     * activity.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.j(), this);
            disableGetContext = k7.a_2.a(super.j());
        }
    }

    /**
     * The flag is set before injecting, so a nested call cannot inject twice. This fragment must
     * be a DetailFragment.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((DetailFragmentInjector) e()).inject((DetailFragment) this);
        }
    }
}

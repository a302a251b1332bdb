package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.r0_2;

import app.ui.fragment.BaseBindingFragment;
import app.prilatec.temp.ui.view.FeedbackFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import o5.t_2;

import o7.b_2;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void C(Activity activity) {
        J = true;
        ContextWrapper wrapper = this.contextWrapper;
        // A re-attach must come from the same activity, because the wrapper built on the first
        // attach is kept.
        t_2.d(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void D(Context context) {
        super.D(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.L(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field creates one manager even if several threads
        // call e() at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public Context j() {
        // Null before the first attach. After a detach, the stored wrapper is still returned when
        // usesHiltContext is true.
        if (super.j() == null && !this.usesHiltContext)
            return null;

        ensureContextWrapper();

        return this.contextWrapper;
    }

    @Override
    public r0_2.b_2 k() {
        return m7.a_2.a(this, super.k());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.j(): calling this class's j() here would recurse, since it calls back
            // into this method.
            Context context = super.j();

            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.usesHiltContext = k7.a_2.a(super.j());

        }
    }

    public void injectIfNeeded() {
        // C and D both reach here. The flag is set first, so injection runs once. The cast throws
        // ClassCastException for any subclass that is not a FeedbackFragment.
        if (!this.injected) {
            this.injected = true;
            ((FeedbackFragmentInjector) e()).injectFragment((FeedbackFragment) this);
        }
    }
}

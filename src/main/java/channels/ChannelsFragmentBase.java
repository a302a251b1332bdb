package channels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.r0_2;

import app.prilatec.temp.ui.channels.ChannelsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import o5.t_2;

/**
 * Base that attaches a dependency component to ChannelsFragment and injects it once.
 */
public abstract class ChannelsFragmentBase extends o_2 implements o7.b_2 {
    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean isContextWrapperNeeded;

    public ChannelsFragmentBase() {
    }

    public ChannelsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void C(Activity activity) {
        J = true;
        // The fragment must not be re-attached to a different activity, so retained fragments are
        // rejected.
        t_2.d(
                componentContext == null
                        || dagger.hilt.android.internal.managers.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The context wrapper must exist before injection, because the component is built from it.
        initializeContext();
        inject();
    }

    @Override
    public void D(Context context) {
        super.D(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater L(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.L(savedInstanceState);
        // Views inflated by this fragment get a context wrapped with the fragment.
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public Context j() {
        // Returns null only when there is no host context and no wrapper was flagged as needed.
        if (super.j() == null && !isContextWrapperNeeded) {
            return null;
        }
        initializeContext();

        return this.componentContext;
    }

    @Override
    public r0_2.b_2 k() {
        return m7.a_2.a(this, super.k());
    }

    /**
     * The wrapper is created once; later calls keep the first wrapper even if the host context
     * changes.
     */
    public final void initializeContext() {
        if (this.componentContext == null) {
            Context context = super.j();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.isContextWrapperNeeded = k7.a_2.a(super.j());
        }
    }

    public void inject() {
        // Guards against double injection, since both attach callbacks call inject.
        if (!this.injected) {
            this.injected = true;
            ChannelsInjector
                    injector = (ChannelsInjector) e();
            ChannelsFragment
                    fragment = (ChannelsFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking; the volatile field lets other threads see the manager only after
        // it is fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }
}

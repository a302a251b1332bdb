/*
 * Base fragment for screens built from a data-binding layout. onCreateView inflates the subclass
 * layout once and keeps the binding, reusing its root when the view is created again.
 * onViewCreated then sets the lifecycle owner, applies a "title" argument and runs initBinding
 * only on the first pass. The fragment also shows or hides the activity toolbar and pushes the
 * stored title into the action bar. Subclasses supply getLayoutId and initBinding, and
 * getViewBinding may only be called after onCreateView has run.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import snackbar.SnackbarMessageManager;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * This is the same singleton that SnackbarActivity observes, so messages emitted from a
     * fragment reach that activity's snackbar.
     */
    public final SnackbarMessageManager snackbarMessageManager = SnackbarMessageManager.INSTANCE;

    public abstract int getLayoutId();

    public T viewBinding;

    /**
     * Becomes true after the first initBinding; from then on onCreateView returns the kept
     * binding's root instead of inflating again.
     */
    public boolean initialized = false;
    public String title = "";

    /**
     * An empty value is stored but not applied, so the action bar keeps the title it already
     * shows.
     */
    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        title = value;
        if (title.length() > 0) {
            applyTitle();
        }
    }

    /**
     * Does nothing when the fragment has no activity or the activity has no support action bar, as
     * on the screen that sets it to null.
     */
    public final void applyTitle() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    public abstract void initBinding(T binding, Bundle savedInstanceState);

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // the detail screen hides the toolbar, every other screen uses it as action bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            Toolbar toolbar = activity.findViewById(app.prilatec.scp.R.id.toolbar);
            if (toolbar != null) {
                // Compares the exact runtime class name, so only that class hides the toolbar; any
                // subclass of it would show it.
                if (getClass().getName().equals("app.prilatec.temp.ui.view.detail.DetailFragment")) {
                    toolbar.setVisibility(View.GONE);
                    activity.setSupportActionBar(null);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    activity.getDelegate().setSupportActionBar(toolbar);
                }
            }
        }
        // Pushes a stored title again, because the toolbar may have just been installed as the
        // action bar.
        if (title.length() > 0) {
            applyTitle();
        }
        View rootView;
        if (!initialized) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate<T>(inflater, get\u2026utId(), container, false)");
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            viewBinding = (T) binding;
            rootView = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "{\n            initCreate\u2026g = this }.root\n        }");
        } else {
            rootView = getViewBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "viewBinding.root");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        getViewBinding().setLifecycleOwner(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String titleArgument = arguments.getString("title");
            if (titleArgument != null) {
                setTitle(titleArgument);
            }
        }
        // The flag keeps a reused binding from being initialised twice when the view is recreated.
        if (!initialized) {
            initBinding(getViewBinding(), savedInstanceState);
            initialized = true;
        }
    }

    public final T getViewBinding() {
        T binding = this.viewBinding;
        // Throws when onCreateView has not yet set the binding; the statement after it is never
        // reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        return binding;
    }
}

/*
 * Activity base that adds a snackbar overlay at the bottom of its content view on the first
 * onStart. It also launches a SnackbarObserver in its lifecycle scope. That observer shows the
 * messages emitted to the shared SnackbarMessageManager, such as those from fragments deriving
 * BaseBindingFragment.
 */
package app.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import snackbar.SnackbarMessageManager;
import snackbar.SnackbarObserver;

import util.Units;

import app.ui.widget.FadingSnackbar;

public class SnackbarActivity extends BaseActivity {

    public final SnackbarMessageManager snackbarMessageManager = SnackbarMessageManager.INSTANCE;

    /** Set once the snackbar and its observer are in place, as onStart runs again on each return. */
    private boolean snackbarAdded;

    @Override
    public void onStart() {
        super.onStart();
        if (snackbarAdded) {
            return;
        }
        // Set before the views are built, so a later onStart neither adds a second snackbar nor
        // starts a second observer on the same manager.
        snackbarAdded = true;
        final FadingSnackbar snackbar = new FadingSnackbar(this);
        snackbar.setVisibility(View.GONE);
        final FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // Keeps the snackbar 60 dp above the bottom edge, converted to pixels for the screen's
        // density.
        params.bottomMargin = Units.dpToPx(60);
        snackbar.setLayoutParams(params);
        ((FrameLayout) findViewById(android.R.id.content)).addView(snackbar);
        final SnackbarMessageManager manager = this.snackbarMessageManager;
        Intrinsics.checkNotNullParameter(manager, "snackbarMessageManager");
        // The lifecycle scope cancels the observer when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnackbarObserver(this, manager, snackbar));
    }
}

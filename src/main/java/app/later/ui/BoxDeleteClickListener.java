/*
 * Handles a dialog button for a FavoriteBoxListFragment: it starts a FavoriteBoxOptionsCoroutine
 * in the fragment's lifecycle scope, closes the dialog, then navigates back one step.
 */
package app.later.ui;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BoxDeleteClickListener implements DialogInterface.OnClickListener {
    public final FavoriteBoxListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The coroutine is launched before the back navigation. It uses an empty extra context and
        // the default start, so it runs on the lifecycle scope's own dispatcher and is tied to the
        // fragment's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteBoxOptionsCoroutine(fragment, null));
        dialog.dismiss();
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    public BoxDeleteClickListener(FavoriteBoxListFragment fragment) {
        this.fragment = fragment;
    }
}

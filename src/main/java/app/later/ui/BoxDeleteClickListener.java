package app.later.ui;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import app.coroutines.CoroutineBuilders;
import app.lifecycle.LifecycleScopes;
import app.prilatec.temp.ui.view.later.FavoriteBoxListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BoxDeleteClickListener implements DialogInterface.OnClickListener {
    public final FavoriteBoxListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FavoriteBoxListFragment fragment = this.fragment;
        int defaultPosition = FavoriteBoxListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FavoriteBoxOptionsContinuation continuation = new FavoriteBoxOptionsContinuation(fragment, null);
        CoroutineBuilders.launch(LifecycleScopes.scopeOf(fragment), null, 0, continuation, 3, null);
        dialog.dismiss();
        NavHostFragment.findNavController(fragment).j();
    }

    public BoxDeleteClickListener(FavoriteBoxListFragment fragment) {
        this.fragment = fragment;
    }
}

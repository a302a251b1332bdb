package app.later.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.prilatec.temp.ui.view.later.HistoryFragment;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Hilt base for the history screen; keeps its own context wrapper and injection flag.
public abstract class HistoryFragmentBase extends ReadLaterFragment {

    /**
     * Kept apart from any superclass flag, so this class's injection is tracked separately.
     */
    public boolean historyInjected = false;

    public ContextWrapper historyContextWrapper;

    public boolean historyContextInjected;

    private void initHistoryContext() {
        // Builds this class's wrapper only once. Later calls keep the first wrapper and its
        // historyContextInjected value.
        if (historyContextWrapper == null) {
            final Context context = super.getContext();
            historyContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            historyContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = historyContextWrapper;
        // Passes only if no wrapper exists yet or the existing wrapper belongs to this same
        // activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initHistoryContext();

        inject();
    }

    @Override
    public void inject() {
        if (!historyInjected) {
            historyInjected = true;
            ((HistoryFragmentInjector) generatedComponent()).inject((HistoryFragment) this);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        // Either onAttach overload may run, and the checks in initHistoryContext and inject make
        // any repeat a no-op.
        super.onAttach(context);
        initHistoryContext();
        inject();
    }

    @Override
    public @NotNull LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a context wrapped with the fragment.
        return LayoutInflater.from(
                FragmentComponentManager
                        .createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless historyContextInjected was set. Otherwise the wrapper
        // is created on demand.
        if (super.getContext() == null && !historyContextInjected) {
            return null;
        }
        initHistoryContext();

        return historyContextWrapper;
    }

    /**
     * The rows the history shows, in place of the read-later rows.
     */
    @NotNull
    public abstract Flow<List<AbstractBindingItem<?>>> loadData();

    @Override
    @NotNull
    public Flow<List<AbstractBindingItem<?>>> getItemsFlow() {
        return loadData();
    }
}

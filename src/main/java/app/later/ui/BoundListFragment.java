/*
 * Bridges SelectableListFragment's hooks to the names screens override. initBinding runs the base
 * setup and then onViewBound, and getItemsFlow returns whatever loadData gives. Subclasses must
 * implement loadData and may override onViewBound.
 */
package app.later.ui;

import android.os.Bundle;

import app.databinding.TaskListBinding;
import app.ui.fragment.SelectableListFragment;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The list shell under the names the collections and favourite-box screens override: their rows
 * come from loadData, and their own binding work goes in onViewBound.
 */
public abstract class BoundListFragment<D extends AbstractBindingItem<?>> extends SelectableListFragment<D> {

    /**
     * The screen's own binding work, run once the shell has set up the list.
     */
    public void onViewBound(@NotNull TaskListBinding binding, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initBinding(@NotNull TaskListBinding binding, @Nullable Bundle savedInstanceState) {
        super.initBinding(binding, savedInstanceState);
        onViewBound(binding, savedInstanceState);
    }

    /**
     * The rows the screen shows.
     */
    @NotNull
    public abstract Flow<List<D>> loadData();

    @Override
    @NotNull
    public Flow<List<D>> getItemsFlow() {
        // loadData is called on every getItemsFlow call, so each call may build a new Flow.
        return loadData();
    }
}

/*
 * Declares the task list screen's views: a coordinator holding a bottom app bar, a floating
 * button, a recycler view, and empty and error containers. Three bindable StateFlow<Boolean>
 * variables, enabled, loading and empty, drive which of these views are shown. Subclasses
 * implement the setters so that each flow is observed and its changes trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class TaskListBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat emptyContainer;

  @NonNull
  public final LinearLayoutCompat errorContainer;

  /**
   * These are flows rather than plain booleans: TaskListBindingImpl observes each one and rebinds
   * when its value changes, treating a null flow or a null value as false.
   */
  @Bindable
  public kotlinx.coroutines.flow.StateFlow<Boolean> enabled;

  @Bindable
  public kotlinx.coroutines.flow.StateFlow<Boolean> loading;

  @Bindable
  public kotlinx.coroutines.flow.StateFlow<Boolean> empty;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves;
   * TaskListBindingImpl passes 3, one per flow.
   */
  @SuppressWarnings("false")
  public TaskListBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
                            final int _localFieldCount, @NonNull final BottomAppBar bottomAppBar,
                            @NonNull final CoordinatorLayout coordinator,
                            @NonNull final FloatingActionButton fab,
                            @NonNull final RecyclerView recyclerView,
                            @NonNull final LinearLayoutCompat emptyContainer,
                            @NonNull final ProgressBar loadingProgress,
                            @NonNull final AppCompatImageView noTasksIcon,
                            @NonNull final LinearLayoutCompat errorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.coordinator = coordinator;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
  }

  public abstract void setEnabled(@Nullable kotlinx.coroutines.flow.StateFlow<Boolean> enabled);

  public abstract void setLoading(@Nullable kotlinx.coroutines.flow.StateFlow<Boolean> loading);

  public abstract void setEmpty(@Nullable kotlinx.coroutines.flow.StateFlow<Boolean> empty);
}

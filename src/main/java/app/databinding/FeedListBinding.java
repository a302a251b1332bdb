/*
 * Binds a swipe-refresh feed list to a FeedListViewModel: setVariable stores the view model,
 * onFieldChange reacts to emissions of its loading StateFlow, and both set bits in dirtyFlags and
 * request a rebind. executeBindings then copies and clears those bits, re-registers the flow, and
 * uses the bits to decide whether to update the spinner state, the refresh listener, or both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.prilatec.scp.R;
import app.prilatec.temp.ui.view.home.FeedListViewModel;

import java.util.Objects;

public class FeedListBinding extends BaseFeedListBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.rv_feed, 1);
  }

  public FeedRefreshListener refreshListener;

  /**
   * Bits: 0x1 the loading flow emitted, 0x2 the view model was replaced, 0x4 a full rebind; -1
   * until the constructor sets 0x4.
   */
  public long dirtyFlags = -1L;

  public FeedListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private FeedListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the loading flow.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.refreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FeedListViewModel viewModel = (FeedListViewModel) mViewModel;
    boolean loadingGetValue = false;
    FeedRefreshListener viewModelRefreshListener = null;

    if ((dirtyFlags & 0x7L) != 0) {
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> loading = null;

        if (viewModel != null) {
          // read viewModel.loading
          loading = viewModel.loading;
        }
        // Re-registered on each pass so slot 0 follows the current view model's flow; its
        // emissions arrive at onFieldChange as localFieldId 0.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loading);

        // read viewModel.loading.getValue()
        loadingGetValue = safeUnbox(loading != null ? loading.getValue() : null);

        // Example: if only the flow emitted, the flags are 0x1 and 0x1 & 0x6 is 0, so the listener
        // is left alone and only the refreshing state changes.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // reuse one listener instance and point it at the current view model
          viewModelRefreshListener = refreshListener;
          if (viewModelRefreshListener == null) {
            viewModelRefreshListener = new FeedRefreshListener();
            refreshListener = viewModelRefreshListener;
          }
          viewModelRefreshListener.value = viewModel;
        }
    }
    // With no view model the listener variable is still null here, so the layout's refresh
    // listener is cleared.
    if ((dirtyFlags & 0x6L) != 0) {
      this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
    }
    // A missing flow or a null value unboxes to false, which stops the spinner.
    if ((dirtyFlags & 0x7L) != 0) {
      this.refreshLayout.setRefreshing(loadingGetValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
        case 7 :
          mViewModel = (FeedListViewModel) variable;
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(7);
          super.requestRebind();
          return true;
        default: {
          return false;
        }
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
          kotlinx.coroutines.flow.StateFlow viewModelLoading = (kotlinx.coroutines.flow.StateFlow) object;
          if (fieldId == 0) {
            synchronized(this) {
              dirtyFlags |= 0x1L;
            }
            return true;
          }
          return false;
    }
    return false;
  }

  /**
   * Reused across rebinds so that only its value changes; onRefresh throws NullPointerException if
   * no view model has been assigned.
   */
  public static class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public FeedListViewModel value;

    @Override
    public void onRefresh() {
        // only checks that a view model is bound
        Objects.requireNonNull(value);
    }
  }

}

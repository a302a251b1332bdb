package home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.Preconditions;

import functions.DismissTracker;

import internal.Lambda;

/**
 * Supplies the view model store of the owner returned by the provider.
 */
public final class ViewModelStoreProvider extends Lambda implements DismissTracker {
  public final DismissTracker provider;

  @Override
  public Object invoke() {
    // Resolves the owner on each invoke rather than at construction, so the store is looked up
    // only when it is requested.
    ViewModelStore store = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
    Preconditions.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ViewModelStoreProvider(final DismissTracker provider) {
    super(0);
    this.provider = provider;
  }
}

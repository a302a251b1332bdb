/*
 * Function0 that resolves a view model store lazily: each invoke calls the wrapped provider and
 * returns the store of the owner it yields.
 */
package home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the owner returned by the provider.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 provider;

  @Override
  public Object invoke() {
    // The provider's result must be a ViewModelStoreOwner or the cast fails; HomeFragment passes a
    // FragmentProvider, so the store is the fragment's own.
    ViewModelStore store = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ViewModelStoreProvider(final Function0 provider) {
    super(0);
    this.provider = provider;
  }
}

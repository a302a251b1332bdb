package home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the owner returned by the provider.
 */
public final class ParentViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 provider;

  @Override
  public Object invoke() {
    // Resolves the owner on each invoke. With HomeFragment's provider, this is the fragment's own
    // store.
    ViewModelStore store = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ParentViewModelStoreProvider(final Function0 provider) {
    super(0);
    this.provider = provider;
  }
}

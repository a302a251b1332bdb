/*
 * A function that calls the wrapped owner producer and returns that owner's ViewModelStore.
 * ChannelsFragment passes a producer that returns the fragment itself, so the store is the
 * fragment's.
 */
package app.prilatec.temp.ui.channels;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 owner;

    @Override
    public Object invoke() {
        // The cast throws if the produced object is not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }
}

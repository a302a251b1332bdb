/*
 * Zero-argument function that yields the ViewModelStore of whatever owner its producer returns,
 * and lets createViewModelLazy find the store where the view model lives. The producer is called
 * again on each invoke.
 */
package app.prilatec.temp.ui.view.category;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The producer's result must be a ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        ViewModelStore modelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(modelStore, "ownerProducer().viewModelStore");
        return modelStore;
    }
}

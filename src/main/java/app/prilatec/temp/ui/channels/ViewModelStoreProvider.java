package app.prilatec.temp.ui.channels;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.Preconditions;

import functions.NoArgFunction;

import lambdas.ArityLambda;

/**
 * Looks up the owner on every call, so the store is resolved only when the view model is first
 * requested.
 */
public final class ViewModelStoreProvider extends ArityLambda implements NoArgFunction {

    public final NoArgFunction owner;

    @Override
    public Object invoke() {
        // Throws ClassCastException if the producer returns something other than a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.invoke()).getViewModelStore();
        Preconditions.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(NoArgFunction owner) {
        super(0);
        this.owner = owner;
    }
}

/*
 * Zero-argument function that returns its fragment, used as the owner producer so the fragment's
 * own ViewModelStore holds the view model.
 */
package app.prilatec.temp.ui.view.category;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}

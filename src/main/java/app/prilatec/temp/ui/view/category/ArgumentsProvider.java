package app.prilatec.temp.ui.view.category;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import functions.Function0;

import runtime.ArityLambda;

/**
 * Supplies the fragment's arguments to NavArgsLazy. It throws IllegalStateException naming the
 * fragment when none were set.
 */
public final class ArgumentsProvider extends ArityLambda implements Function0 {
    public final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        $this_navArgs = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = $this_navArgs.mArguments;
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(b_2.a("Fragment ").append($this_navArgs).append(" has null arguments").toString());
    }
}

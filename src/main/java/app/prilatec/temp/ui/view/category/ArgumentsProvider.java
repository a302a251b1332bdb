/*
 * Zero-argument function that gives NavArgsLazy the fragment's arguments Bundle, throwing
 * IllegalStateException that names the fragment when the arguments are null. It reads the
 * arguments at each invoke, not at construction.
 */
package app.prilatec.temp.ui.view.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
    }
}

/*
 * A single shared animation block that sets slide transitions on an AnimBuilder. Forward
 * navigation slides in from the right and out to the left, and back navigation reverses both
 * directions. FavoriteNavOptions passes it to NavOptionsBuilder.anim.
 */
package app.prilatec.temp.ui.favorite;

import androidx.navigation.AnimBuilder;

import app.prilatec.scp.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FavoriteAnimOptions extends Lambda implements Function1 {

    public static final FavoriteAnimOptions INSTANCE = new FavoriteAnimOptions();

    @Override
    public Object invoke(Object builder) {
        AnimBuilder animBuilder = (AnimBuilder) builder;
        Intrinsics.checkNotNullParameter(animBuilder, "$this$anim");
        animBuilder.setEnter(R.anim.slide_in_right);
        animBuilder.setExit(R.anim.slide_out_left);
        // The pop animations mirror the enter and exit ones, so going back slides content the
        // opposite way.
        animBuilder.setPopEnter(R.anim.slide_in_left);
        animBuilder.setPopExit(R.anim.slide_out_right);
        return Unit.INSTANCE;
    }

    public FavoriteAnimOptions() {
        super(1);
    }

}

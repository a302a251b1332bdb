/*
 * Shared NavOptionsBuilder block whose only setting is the animation set from FavoriteAnimOptions;
 * FavoriteFragment passes it to navOptions.
 */
package app.prilatec.temp.ui.favorite;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FavoriteNavOptions extends Lambda implements Function1 {

    public static final FavoriteNavOptions INSTANCE = new FavoriteNavOptions();

    @Override
    public Object invoke(Object builder) {
        Intrinsics.checkNotNullParameter((NavOptionsBuilder) builder, "$this$navOptions");
        ((NavOptionsBuilder) builder).anim(FavoriteAnimOptions.INSTANCE);
        return Unit.INSTANCE;
    }

    public FavoriteNavOptions() {
        super(1);
    }

}

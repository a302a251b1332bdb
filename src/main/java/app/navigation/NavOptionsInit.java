/*
 * Configures a navigation options builder with the slide animations from AnimNavOptions. NavHelper
 * runs it once to build its shared defaultNavOptions.
 */
package app.navigation;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 默认初始化
 */
public final class NavOptionsInit extends Lambda implements Function1 {
    public static final NavOptionsInit INSTANCE = new NavOptionsInit();

    @Override
    public Object invoke(Object o) {
        NavOptionsBuilder builder = (NavOptionsBuilder) o;
        builder.anim(AnimNavOptions.INSTANCE);
        return Unit.INSTANCE;
    }

    public NavOptionsInit() {
        super(1);
    }
}

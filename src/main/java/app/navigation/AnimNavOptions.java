/*
 * Sets a navigation animation builder to slide screens sideways: forward moves enter from the
 * right and exit to the left, and back moves reverse this. NavOptionsInit passes the shared
 * INSTANCE to anim.
 */
package app.navigation;

import androidx.navigation.AnimBuilder;

import app.prilatec.scp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 动画配置
 */
public final class AnimNavOptions extends Lambda implements Function1 {
    public static final AnimNavOptions INSTANCE = new AnimNavOptions();

    @Override
    public Object invoke(Object o) {
        AnimBuilder builder = (AnimBuilder) o;
        builder.setEnter(R.anim.slide_in_right);
        builder.setExit(R.anim.slide_out_left);
        builder.setPopEnter(R.anim.slide_in_left);
        builder.setPopExit(R.anim.slide_out_right);
        return Unit.INSTANCE;
    }

    public AnimNavOptions() {
        super(1);
    }
}

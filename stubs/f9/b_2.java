package f9;

import android.view.View;

import clicks.ClickListeners;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

/**
 * The name the drawer's box rows call Anko's coroutine onClick by (stand-in in
 * org.jetbrains.anko.sdk27.coroutines).
 */
public final class b_2 {
    public static void a(View view, CoroutineContext context, Function3 handler, int mask) {
        ClickListeners.onClick(view, context, handler, mask);
    }
}

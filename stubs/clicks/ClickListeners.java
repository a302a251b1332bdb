package clicks;

import android.view.View;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

/**
 * The name the drawer calls Anko's coroutine onClick by (stand-in in
 * org.jetbrains.anko.sdk27.coroutines). The mask's bit 1 asks for the default context.
 */
public final class ClickListeners {
    public static void onClick(View view, CoroutineContext context, Function3 handler, int mask) {
        if ((mask & 1) != 0) {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(view, handler);
        } else {
            Sdk27CoroutinesListenersWithCoroutinesKt.onClick(view, context, handler);
        }
    }
}

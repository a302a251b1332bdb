package clicks;

import android.view.View;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

/**
 * The name the feedback and debug screens call Anko's coroutine onClick by (stand-in in
 * org.jetbrains.anko.sdk27.coroutines).
 */
public final class ViewExtensions {
    public static void launchOnClick$default(View view, CoroutineContext context, Function3 handler, int mask) {
        ClickListeners.onClick(view, context, handler, mask);
    }
}

/*
 * A singleton one-argument callback that ignores its argument and returns Unit, for places that
 * need a dialog action that does nothing.
 */
package ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogListener extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    public NoOpDialogListener() {
        super(1);
    }

    @Override
    public Unit invoke(Object dialog) {
        return Unit.INSTANCE;
    }
}

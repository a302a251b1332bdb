package ui.detail;

import callback.SingleArgFunction;
import lambda.LambdaBase;
import unit.UnitResult;

public final class NoOpDialogListener extends LambdaBase implements SingleArgFunction {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    public NoOpDialogListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return UnitResult.INSTANCE;
    }
}

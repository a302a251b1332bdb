/*
 * Coroutine body that puts the second value of a string pair into the login binding's input field;
 * the first value is not used. invoke creates a fresh instance per call and runs invokeSuspend
 * immediately with Unit. As a result, the text is set synchronously on the calling thread.
 */
package app.ui.fragment;

import app.databinding.LoginBinding;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "app.prilatec.temp.ui.view.base.DebugFragment$bindData$2$1$1", f = "DebugFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowPairTextCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LoginBinding binding;
    public final Pair<String, String> pair;

    public ShowPairTextCoroutine(LoginBinding loginBinding, Pair<String, String> pair, Continuation<? super ShowPairTextCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.binding = loginBinding;
        this.pair = pair;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        return new ShowPairTextCoroutine(this.binding, this.pair, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setText replaces the whole field content, discarding whatever the user had typed.
        this.binding.input.setText(this.pair.getSecond());
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body run for each UiEntry passed through a flow, writing the shared loading flag.
 * invoke and create each build a fresh copy bound to the same flag and store the incoming value in
 * entry, and invokeSuspend reads it back. HomeFragment attaches it with FlowKt.onEach to the UiDao
 * lookup, so every emission updates the flag before moving on.
 */
package app.data;

import kotlin.coroutines.Continuation;

import app.dao.UiEntry;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sets the loading flag to whether no entry was emitted.
 */
@DebugMetadata(c = "app.prilatec.temp.data.CoroutineUseCaseKt$uiApiCall$2", f = "CoroutineUseCase.kt", l = {}, m = "invokeSuspend")
public final class UiApiCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object entry;
   public final MutableStateFlow<Boolean> loading;

   @Override
   public Object invoke(Object value, Object completion) {
      UiEntry uiEntry = (UiEntry) value;
      Continuation continuation = (Continuation) completion;
      // A new copy per call keeps entry from being shared between emissions; the instance handed
      // to onEach only serves as a template for its flag.
      UiApiCallLambda lambda = new UiApiCallLambda(loading, continuation);
      lambda.entry = uiEntry;
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so it finishes here before invoke returns Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object response) {
      // Rethrows if the resumed value is a failure result; otherwise the value is ignored.
      ResultKt.throwOnFailure(response);
      final UiEntry uiEntry = (UiEntry) this.entry;
      // A null entry sets the flag to true; any non-null entry sets it to false.
      this.loading.setValue(uiEntry == null);
      return Unit.INSTANCE;
   }

   public UiApiCallLambda(MutableStateFlow<Boolean> loading, Continuation<? super UiApiCallLambda> completion) {
      super(2, (Continuation) completion);
      this.loading = loading;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      UiApiCallLambda lambda = new UiApiCallLambda(this.loading, (Continuation) completion);
      lambda.entry = value;
      return (Continuation<Unit>) (Continuation) lambda;
   }
}

/*
 * Coroutine body that saves the login input text as "base_url" in the private "app" shared
 * preferences. It then emits an OK snackbar message through the fragment's shared manager. invoke
 * makes a fresh instance per call and runs invokeSuspend straight away, so nothing here suspends.
 */
package app.ui.fragment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.prilatec.common.App;
import app.prilatec.temp.ui.view.base.DebugFragment;

import app.databinding.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

import snackbar.SnackbarMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "app.prilatec.temp.ui.view.base.DebugFragment$bindData$1", f = "DebugFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveBaseUrlCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LoginBinding binding;
    public final DebugFragment fragment;

    public SaveBaseUrlCoroutine(LoginBinding loginBinding, DebugFragment debugFragment, Continuation<? super SaveBaseUrlCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.binding = loginBinding;
        this.fragment = debugFragment;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        return new SaveBaseUrlCoroutine(this.binding, this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // stores the entered base url in the "app" preferences
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // String.valueOf turns the editable text into an immutable String, so later edits in the
        // field do not change the stored value.
        String url = String.valueOf(this.binding.input.getText());
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter("app", "name");
        // The application singleton must already be set; otherwise a Kotlin uninitialized-property
        // exception is thrown and nothing is saved.
        Application application = App.instance;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        SharedPreferences sharedPreferences = application.getApplicationContext().getSharedPreferences("app", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("base_url", url);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later read in this process sees the new url.
            editor.apply();
        }
        // Emitted even when no preferences object was returned; the message carries only the OK
        // string resource, with its other fields null or false.
        this.fragment.snackbarMessageManager.emitSnackbarMessage(new SnackbarMessage(app.prilatec.scp.R.string.ok, null, null, false, null));
        return Unit.INSTANCE;
    }
}

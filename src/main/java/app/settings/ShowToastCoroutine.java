/*
 * Shows a short toast with the given message, using the application context reached through the
 * view model. The coroutine never suspends and returns Unit once the toast is shown.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import android.widget.Toast;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel owner;
    public final String message;

    public ShowToastCoroutine(SettingsViewModel settingsViewModel, String str, Continuation continuation2) {
        super(2, continuation2);
        this.owner = settingsViewModel;
        this.message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies the view model and message into a fresh instance for each continuation.
        return new ShowToastCoroutine(this.owner, this.message, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT. Toast.makeText needs a thread with a Looper, so this
        // must run on a dispatcher such as Main; on a plain worker thread it throws.
        Toast.makeText(this.owner.getApplicationContext().getApplicationContext(), this.message, 0).show();
        return Unit.INSTANCE;
    }
}

/*
 * DataStore edit block that stores a feedback message under the store's offline queue key. create
 * keeps the MutablePreferences receiver in scope, and invokeSuspend reads it from there and writes
 * the message. It never suspends.
 */
package app.feedback;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReportErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final FeedbackStore store;
    public final String message;

    public ReportErrorCoroutine(FeedbackStore store, String message, Continuation continuation2) {
        super(2, continuation2);
        this.store = store;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ReportErrorCoroutine coroutine = new ReportErrorCoroutine(store, message, completion);
        // scope must be set before invokeSuspend runs. invoke guarantees this by always going
        // through create.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a MutablePreferences, or the cast throws before anything is
        // written.
        return ((ReportErrorCoroutine) create((MutablePreferences) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        MutablePreferences $this$intent = (MutablePreferences) scope;
        // set replaces any earlier value under the key, so the queue slot holds only the latest
        // message. SubmitFeedbackCoroutine removes the same key.
        $this$intent.set(store.getOFFLINE_QUEUE_KEY(), message);
        return Unit.INSTANCE;
    }
}

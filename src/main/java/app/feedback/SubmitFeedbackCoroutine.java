/*
 * DataStore edit block that deletes the entry under the store's offline queue key. That is the
 * same key ReportErrorCoroutine writes, so running this discards any queued message. create stores
 * the MutablePreferences receiver in scope for invokeSuspend to use.
 */
package app.feedback;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SubmitFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final FeedbackStore store;

    public SubmitFeedbackCoroutine(FeedbackStore store, Continuation continuation2) {
        super(2, continuation2);
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SubmitFeedbackCoroutine coroutine = new SubmitFeedbackCoroutine(store, completion);
        // scope has to be set here, because invokeSuspend casts it without a null check.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a MutablePreferences; any other type throws a
        // ClassCastException.
        return ((SubmitFeedbackCoroutine) create((MutablePreferences) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspendedState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        MutablePreferences $this$intent = (MutablePreferences) scope;
        // Removing a key that is not present changes nothing, so running this twice is harmless.
        $this$intent.remove(store.getOFFLINE_QUEUE_KEY());
        return Unit.INSTANCE;
    }
}

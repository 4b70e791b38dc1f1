/*
 * Coroutine body that writes a key and value, joined as "key:value", into the holder returned by
 * the progress view model's getDuplicatesLiveData. invoke builds a fresh copy for the given
 * continuation, runs it once and returns Unit.
 */
package app.cleaner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PostKeyValueJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanProgressViewModel owner;
    public final String key;
    public final String value;
    
    public PostKeyValueJob(ScanProgressViewModel owner, String key, String value, Continuation continuation) {
        // Arity 2 fits invoke's scope and continuation arguments.
        super(2, continuation);
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.key;
        String str2 = this.value;
        return new PostKeyValueJob(this.owner, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostKeyValueJob postKeyValueJob = (PostKeyValueJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        postKeyValueJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // String concatenation joins with a colon, e.g. key "scan" and value "3" give "scan:3"; a
        // null key or value appears as the text null.
        this.owner.getDuplicatesLiveData().setValue(key + ":" + value);
        return Unit.INSTANCE;
    }
}

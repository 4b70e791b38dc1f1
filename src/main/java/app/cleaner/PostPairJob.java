/*
 * Coroutine body that sets the progress view model's duplicates holder to key and value joined by
 * a colon. It does the same as PostKeyValueJob: create copies both strings into a new instance,
 * and invoke runs that copy once and returns Unit.
 */
package app.cleaner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PostPairJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanProgressViewModel owner;
    public final String key;
    public final String value;
    
    public PostPairJob(ScanProgressViewModel owner, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.key;
        String str2 = this.value;
        return new PostPairJob(this.owner, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostPairJob postPairJob = (PostPairJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        postPairJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For key "a" and value "b" the stored string is "a:b"; colons inside either part are
        // copied as they are.
        this.owner.getDuplicatesLiveData().setValue(this.key + ":" + this.value);
        return Unit.INSTANCE;
    }
}

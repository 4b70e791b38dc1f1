package app.campaign;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Preferences edit block that removes target from the mutable preferences given as the first
 * argument.
 */
public final class ConsentDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object consent;
    public final m4.e_2 target;

    public ConsentDispatchCoroutine(m4.e_2 preferenceKey, Continuation continuation) {
        super(2, continuation);
        this.target = preferenceKey;
    }

    @Override
    public final Continuation create(Object it, Continuation continuation) {
        ConsentDispatchCoroutine coroutine = new ConsentDispatchCoroutine(this.target, continuation);
        coroutine.consent = it;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConsentDispatchCoroutine coroutine = (ConsentDispatchCoroutine) create((m4.b) p1, (Continuation) p2);
        Unit rt = Unit.INSTANCE;
        // The body never suspends, so it runs inline and invoke always returns Unit.
        coroutine.invokeSuspend(rt);
        return rt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((m4.b) this.consent).d(this.target);
        return Unit.INSTANCE;
    }
}

package app.campaign;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Preferences edit block for an optional Boolean, so one call can either set the key or clear it.
 */
public final class BooleanDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object consent;
    public final m4.e_2 key;
    public final Boolean flag;

    public BooleanDispatchCoroutine(m4.e_2 key, Boolean flag, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object it, Continuation continuation) {
        BooleanDispatchCoroutine coroutine = new BooleanDispatchCoroutine(this.key, this.flag, continuation);
        coroutine.consent = it;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BooleanDispatchCoroutine coroutine = (BooleanDispatchCoroutine) create((m4.b) p1, (Continuation) p2);
        Unit rt = Unit.INSTANCE;
        // The body never suspends, so it runs inline and invoke always returns Unit.
        coroutine.invokeSuspend(rt);
        return rt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        m4.b preferences = (m4.b) this.consent;
        Boolean bl = this.flag;
        m4.e_2 k = this.key;

        // A null flag removes the stored entry instead of writing it
        if (bl != null) {
            preferences.e(k, bl);
        } else {
            preferences.d(k);
        }

        return Unit.INSTANCE;
    }
}

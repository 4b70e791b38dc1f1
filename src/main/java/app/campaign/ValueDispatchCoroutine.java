package app.campaign;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Preferences edit block that writes value under key in the mutable preferences given as the first
 * argument.
 */
public final class ValueDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object consent;
    public final m4.e_2 key;
    public final Object value;

    public ValueDispatchCoroutine(m4.e_2 key, Object value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object it, Continuation continuation) {
        ValueDispatchCoroutine coroutine = new ValueDispatchCoroutine(this.key, this.value, continuation);
        coroutine.consent = it;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ValueDispatchCoroutine coroutine = (ValueDispatchCoroutine) create((m4.b) p1, (Continuation) p2);
        Unit rt = Unit.INSTANCE;
        coroutine.invokeSuspend(rt);
        return rt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        m4.b preferences = (m4.b) this.consent;
        Object storedValue = this.value;
        // Objects.toString accepts null, so this line never throws; its result is discarded.
        Objects.toString(storedValue);
        preferences.e(this.key, storedValue);
        return Unit.INSTANCE;
    }
}

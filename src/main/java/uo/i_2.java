/*
 * Sends invokeSuspend to the abstract k and create to the overridable i. A subclass writes its
 * body in k and, when it needs its own create, overrides i.
 */
package uo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * SuspendLambda under its minified name: the decompiled lambdas override k for invokeSuspend and
 * i for create.
 */
public abstract class i_2 extends SuspendLambda {

    public i_2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public abstract Object k(Object result);

    /**
     * By default this falls back to the base class create.
     */
    public Continuation i(Object value, Continuation completion) {
        return super.create(value, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return k(result);
    }

    /**
     * Final, so every create call goes through i.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return i(value, completion);
    }
}

/*
 * Routes invokeSuspend to the abstract k, so a subclass puts its resume logic in k; invokeSuspend
 * is final and cannot be bypassed.
 */
package uo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * ContinuationImpl under its minified name: the decompiled frames override k for invokeSuspend.
 */
public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object k(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return k(result);
    }
}

package app.breach.data;

import app.util2.AppUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Keeps the dao, the latest result and the label between suspensions; invokeSuspend re-enters
 * AppUtils.runSuspend with itself.
 */
public final class ResultContinuation extends ContinuationImpl {
    public BreachDao dao;
    public Object result;
    public int label;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed so the suspend function continues instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.runSuspend(null, this);
    }
}

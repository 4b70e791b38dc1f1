/*
 * Resumes DuplicateFinder.compareAndCount: invokeSuspend stores the resumed value in result, sets
 * the sign bit of label without touching its lower bits, and calls compareAndCount on the owning
 * finder with this object.
 */
package app.continuation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeBContinuation extends ContinuationImpl {
    public DuplicateFinder owner;
    public Object result;
    public int label;
    public final DuplicateFinder owningState;

    public ResumeBContinuation(DuplicateFinder duplicateFinder, ContinuationImpl continuation) {
        super(continuation);
        this.owningState = duplicateFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owningState.compareAndCount(this);
    }
}

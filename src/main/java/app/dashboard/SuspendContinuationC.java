/*
 * Resumes StepCollector.b in the same way as SuspendContinuationB, but as a separate object with
 * its own result and label, so its state is never shared with the other continuations.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class SuspendContinuationC extends c_2 {
    public Object result;
    public int label;
    public final StepCollector this$0;
    public SuspendContinuationC(StepCollector stepCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stepCollector;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}

/*
 * Holds resume state for StepCollector.b: k saves the resumed value in result, sets label's sign
 * bit and calls b with null and this continuation.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class SuspendContinuationB extends c_2 {
    public Object result;
    public int label;
    public final StepCollector this$0;
    public SuspendContinuationB(StepCollector stepCollector, Continuation continuation) {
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

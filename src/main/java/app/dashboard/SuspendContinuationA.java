/*
 * Carries the resume state for StepCollector.emit, keeping the value it is resumed with in result
 * and a step counter in label, both of which k updates before handing itself back to emit.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class SuspendContinuationA extends c_2 {
    public Object result;
    public int label;
    public final StepCollector this$0;
    public SuspendContinuationA(StepCollector stepCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stepCollector;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647; the collector's emit is then re-entered with null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

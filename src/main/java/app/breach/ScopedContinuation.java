/*
 * Resumes SwitchFlowCollector's method b: k saves the value it is resumed with, sets label's sign
 * bit and calls b again with null, passing this object as the continuation.
 */
package app.breach;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class ScopedContinuation extends c_2 {
    public Object result;
    public int label;
    public final SwitchFlowCollector this$0;
    public ScopedContinuation(SwitchFlowCollector switchFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchFlowCollector;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}

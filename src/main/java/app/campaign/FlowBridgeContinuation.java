/*
 * Keeps the suspended state of an emit call on the wrapped FlowCollector so that call can resume
 * after suspending.
 */
package app.campaign;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowBridgeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector collector;

    public FlowBridgeContinuation(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed, so emit continues from its saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

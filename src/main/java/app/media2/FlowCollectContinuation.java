/*
 * ContinuationImpl frame for SwitchFlowCollector.collect. Resuming it saves the incoming value in
 * result and sets the sign bit of label. It then calls collect again with a null collector and
 * this frame as the continuation, returning whatever collect returns.
 */
package app.media2;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final SwitchFlowCollector flow;
    public int label;
    public Object result;

    public FlowCollectContinuation(SwitchFlowCollector switchFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.flow = switchFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}

/*
 * Carries the suspended state of FlowMapper.emit between suspension and resumption.
 */
package app.campaign;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result_collect;
    public int label;
    public final FlowMapper owner;

    public CollectContinuation(FlowMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result_collect = obj;
        // The sign bit tells emit that it is being re-entered with this continuation, so it does
        // not start a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

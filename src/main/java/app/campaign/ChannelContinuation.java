/*
 * Keeps the suspended state of a FlowMapper emit call so that call can pick up where it left off
 * when resumed.
 */
package app.campaign;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public ChannelContinuation(FlowMapper flowMapper, Continuation completion_invokeSuspend) {
        super(completion_invokeSuspend);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj_this) {
        this.result = obj_this;
        // Setting the sign bit marks the continuation as resumed, so emit reuses it instead of
        // treating the call as new.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

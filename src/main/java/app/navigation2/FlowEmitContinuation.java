/*
 * Resume frame for BusyCounter.increment; when resumed it stores the result in value, sets bit 31
 * of label and re-enters increment with itself. It also holds step and flow slots.
 */
package app.navigation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import up.c_2;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final BusyCounter machine;

    public BusyCounter step;
    public c_2 flow;
    public Object value;
    public int label;

    public FlowEmitContinuation(BusyCounter machine, ContinuationImpl continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        value = object;
        label |= 0x80000000;
        return machine.increment(this);
    }
}

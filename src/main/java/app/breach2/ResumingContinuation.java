/*
 * Resume frame for SwitchFlowCollector.collect; invokeSuspend stores the delivered result and
 * calls collect again, with a null value and this object as its continuation.
 */
package app.breach2;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {

    public final SwitchFlowCollector machine;

    public Object suspendResult;
    public int label;

    public ResumingContinuation(SwitchFlowCollector collector, Continuation continuation) {
        super(continuation);
        machine = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        suspendResult = object;
        // Sets bit 31 of label and leaves the low bits unchanged.
        label |= 0x80000000;
        return machine.collect(null, this);
    }
}

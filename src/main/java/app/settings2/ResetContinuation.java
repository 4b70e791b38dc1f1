/*
 * Holds the suspended state of SwitchFlowCollector.collect. On resume, k saves the value, sets
 * label's sign bit and calls collect again with a null value and this object.
 */
package app.settings2;

public final class ResetContinuation extends uo.c_2 {
    public final SwitchFlowCollector owner;
    public Object result;
    public int label;

    public ResetContinuation(SwitchFlowCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

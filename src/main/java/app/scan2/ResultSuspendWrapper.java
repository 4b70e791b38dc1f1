package app.scan2;

import app.settings2.SwitchFlowCollector;

/**
 * A continuation that saves the resumed value, sets the top bit of labelBits and calls
 * owner.collect again, passing null and itself.
 */
public final class ResultSuspendWrapper extends uo.c_2 {
    public Object result;

    public int labelBits;

    public final SwitchFlowCollector owner;

    public ResultSuspendWrapper(SwitchFlowCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object value) {
        this.result = value;

        labelBits |= Integer.MIN_VALUE;

        return owner.collect(null, this);
    }
}

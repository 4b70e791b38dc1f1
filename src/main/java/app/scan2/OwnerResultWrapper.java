package app.scan2;

import app.settings2.SwitchFlowCollector;

/**
 * A continuation that keeps the resumed value, sets the top bit of labelBits and re-enters
 * owner.collect with a null first argument and itself.
 */
public final class OwnerResultWrapper extends uo.c_2 {
    public Object result;

    public int labelBits;

    public final SwitchFlowCollector owner;

    public OwnerResultWrapper(SwitchFlowCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object k(Object value) {
        this.result = value;

        labelBits |= Integer.MIN_VALUE;

        return owner.collect(null, this);
    }
}

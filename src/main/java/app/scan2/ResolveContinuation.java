package app.scan2;

import java.util.ArrayList;
import java.util.List;

/**
 * A continuation that records the resumed value, sets the top bit of labelBits and calls
 * owner.loadItems with null and itself. The items, collected and cache fields are not set here.
 */
public final class ResolveContinuation extends uo.c_2 {
    public Object result;

    public int labelBits;

    public List items;
    public ArrayList collected;
    public ScanResultLoader cache;
    public final ScanResultLoader owner;

    public ResolveContinuation(ScanResultLoader owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object value) {
        this.result = value;

        labelBits |= Integer.MIN_VALUE;

        return (owner).loadItems(null, this);
    }
}

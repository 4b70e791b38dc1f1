/*
 * Suspension state for SwitchFlowCollector.collect. On resume, k stores the value in result and
 * sets the resumed flag. It then calls collect again with null and this object, so collection
 * continues from the saved state.
 */
package app.screen;

import app.settings2.SwitchFlowCollector;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class FetchContinuation extends c_2 {

    public final SwitchFlowCollector source;

    public Object result;
    public int flags;

    public FetchContinuation(SwitchFlowCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}

package app.continuation;

import kotlin.jvm.functions.Function1;

import uo.c_2;

/**
 * State that runProgressLoop keeps between calls; k records the result and re-enters that loop
 * through its public form progressLoop, passing null and this instance.
 */
public final class RefreshContinuation extends c_2 {

    public final ScanManager scope;

    public ScanManager owner;
    public Function1 store;
    public long timestamp;
    public int count;
    public int flags;
    public int index;
    public int step;
    public Object value;

    public RefreshContinuation(ScanManager scope, c_2 continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object k(Object result) {
        this.value = result;
        // The sign bit marks this continuation as resumed.
        this.flags = this.flags | Integer.MIN_VALUE;
        return scope.progressLoop(null, this);
    }
}

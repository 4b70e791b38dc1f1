/*
 * Suspension state for ScanManager.hasScanResults. k keeps the resumed value in result, sets the
 * resumed flag and calls hasScanResults again with this object to continue.
 */
package app.continuation;

import uo.c_2;

public final class LoadContinuation extends c_2 {

    public final ScanManager scope;

    public Object result;
    public int flags;

    public LoadContinuation(ScanManager scope, c_2 continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.flags = this.flags | Integer.MIN_VALUE;
        return scope.hasScanResults(this);
    }
}

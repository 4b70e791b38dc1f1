/*
 * Suspension state for ScanManager.scanAppList. On resume, k stores the delivered value and sets
 * the resumed flag. It then re-enters scanAppList with null and this object, so the call continues
 * from the saved fields.
 */
package app.continuation;

import java.util.ArrayList;

import uo.c_2;

public final class CollectContinuation extends c_2 {

    public final ScanManager scope;

    public Object value;
    public ArrayList items;
    public int flags;

    public CollectContinuation(ScanManager scope, c_2 continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object k(Object result) {
        this.value = result;
        // The sign bit marks this continuation as resumed.
        this.flags = this.flags | Integer.MIN_VALUE;
        return scope.scanAppList(null, this);
    }
}

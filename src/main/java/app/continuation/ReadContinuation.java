/*
 * Suspension state for AvSettingsRepository.incrementScanCount. On resume, k saves the value and
 * sets the resumed flag. It then re-enters incrementScanCount with this object, whose value and
 * source fields carry state between suspensions.
 */
package app.continuation;

import uo.c_2;

public final class ReadContinuation extends c_2 {

    public final AvSettingsRepository owner;

    public Object value;
    public AvSettingsRepository source;
    public int flags;

    public ReadContinuation(AvSettingsRepository owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.value = result;
        // The sign bit marks this continuation as resumed.
        this.flags = this.flags | Integer.MIN_VALUE;
        return owner.incrementScanCount(this);
    }
}

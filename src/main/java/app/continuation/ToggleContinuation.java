/*
 * Suspension state for AvSettingsRepository.setRealTimeProtection. On resume, k stores the value
 * and sets the resumed flag. It then re-enters setRealTimeProtection with false and this object,
 * which also holds the enabled and source fields.
 */
package app.continuation;

import uo.c_2;

public final class ToggleContinuation extends c_2 {

    public final AvSettingsRepository owner;

    public boolean enabled;
    public int flags;
    public Object value;
    public AvSettingsRepository source;

    public ToggleContinuation(AvSettingsRepository owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.value = result;
        // The sign bit marks this continuation as resumed.
        this.flags = this.flags | Integer.MIN_VALUE;
        return owner.setRealTimeProtection(false, this);
    }
}

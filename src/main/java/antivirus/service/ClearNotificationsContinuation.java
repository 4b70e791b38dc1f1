/*
 * Keeps the saved state of clearSecurityNotifications while it is suspended. k records the resumed
 * result, sets the top bit of labelBits and calls that method again with this object.
 */
package antivirus.service;

import ee.evralor.security.features.av.services.AvRealTimeProtectionService;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class ClearNotificationsContinuation extends c_2 {
    public AvRealTimeProtectionService savedService;
    public Object result;
    public final AvRealTimeProtectionService service;
    public int labelBits;

    public ClearNotificationsContinuation(AvRealTimeProtectionService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return service.clearSecurityNotifications(this);
    }
}

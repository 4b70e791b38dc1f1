/*
 * Keeps the saved state of processPendingScans across suspensions, including the pending list and
 * the iterator walking it, so that the loop can continue after a pause. k stores the resumed value
 * in input, sets the top bit of labelBits and re-enters the method.
 */
package antivirus.service;

import ee.evralor.security.features.av.services.AvRealTimeProtectionService;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import uo.c_2;

public final class ProcessPendingScansContinuation extends c_2 {
    public AvRealTimeProtectionService savedService;
    public List pendingList;
    public Iterator iterator;
    public Object input;
    public final AvRealTimeProtectionService service;
    public int labelBits;

    public ProcessPendingScansContinuation(AvRealTimeProtectionService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object k(Object input) {
        this.input = input;
        labelBits |= 0x80000000;
        return service.processPendingScans(this);
    }
}

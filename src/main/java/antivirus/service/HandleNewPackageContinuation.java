/*
 * Keeps the saved state of handleNewPackageWithDebounce between suspensions: the service, package
 * name, a mutex, the replace flag and the result. k stores the resumed value, sets the top bit of
 * labelBits and re-enters the method.
 */
package antivirus.service;

import ee.evralor.security.features.av.services.AvRealTimeProtectionService;

import kotlin.coroutines.Continuation;

import uo.c_2;

import kotlinx.coroutines.sync.Mutex;

public final class HandleNewPackageContinuation extends c_2 {
    public AvRealTimeProtectionService savedService;
    public String packageName;
    public Mutex packageInfo;
    public boolean replaceFlag;
    public Object result;
    public final AvRealTimeProtectionService service;
    public int labelBits;

    public HandleNewPackageContinuation(AvRealTimeProtectionService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // The null and false passed here stand in for the package name and replace flag, whose
        // saved copies are held in this object's fields.
        return this.service.handleNewPackageWithDebounce(null, false, this);
    }
}

/*
 * Registers a package-change broadcast receiver on the real-time protection service, as a
 * coroutine body that never suspends. invoke gets a fresh instance from i with the given
 * continuation and runs k at once. k creates the receiver, stores it in the service's field and
 * registers it for package add, remove, replace and full-removal broadcasts.
 */
package antivirus.service;

import android.content.IntentFilter;

import ee.evralor.security.features.av.services.AvRealTimeProtectionService;
import ee.evralor.security.features.av.services.broadcastreceivers.AppInstallUpdateReceiver;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

import to.a_2;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import uo.i_2;

public final class AppInstallRegistrationCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final AvRealTimeProtectionService service;

	public AppInstallRegistrationCoroutine(AvRealTimeProtectionService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

	@Override
    public final Continuation i(Object obj, Continuation continuation) {
        return new AppInstallRegistrationCoroutine(this.service, continuation);
    }

	@Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and otherwise unused; the work always runs on the new
        // instance returned by i, not on this one.
        AppInstallRegistrationCoroutine coroutine = (AppInstallRegistrationCoroutine) i((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
	public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppInstallUpdateReceiver appInstallUpdateReceiver = new AppInstallUpdateReceiver();
        AvRealTimeProtectionService service = this.service;
        // The receiver is stored on the service first, and registerReceiver is then given that
        // same field value, so the registered object can later be found on the service.
        service.appInstallUpdateReceiver = appInstallUpdateReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        // Package broadcasts carry a package: URI as their data, and a filter with no data scheme
        // does not match intents that have data, so without this line none of the four actions
        // would be delivered.
        intentFilter.addDataScheme("package");
        service.registerReceiver(service.appInstallUpdateReceiver, intentFilter);
        return d0_2.a;
    }
}

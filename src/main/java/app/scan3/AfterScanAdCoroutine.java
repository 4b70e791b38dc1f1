/*
 * Coroutine body that requests the after-scan interstitial ad unless the selbeRixRunning flow
 * currently holds true. invoke builds a fresh instance through i, bound to the given completion,
 * and runs that instance's body k directly. k never suspends, so each run finishes within that one
 * call.
 */
package app.scan3;

import com.google.android.gms.ads.AdFormat;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import app.ads.AdManager;
import app.ads.AdPurpose;

public final class AfterScanAdCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableStateFlow selbeRixRunning;
    public final AdManager manager;

    public AfterScanAdCoroutine(MutableStateFlow selbeRixRunning, AdManager manager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.selbeRixRunning = selbeRixRunning;
        this.manager = manager;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new AfterScanAdCoroutine(selbeRixRunning, manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AfterScanAdCoroutine coroutine = (AfterScanAdCoroutine) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flag is read once, when the body runs, so a later change does not cancel an issued
        // request. The cast unboxes, so the flow must hold a non-null Boolean.
        boolean booleanValue = (Boolean) selbeRixRunning.getValue();
        kotlin.Unit unit = no.d0_2.a;
        if (booleanValue) {
            return unit;
        }
        AdPurpose purpose = AdPurpose.AV_SCAN;
        AdFormat format = AdFormat.INTERSTITIAL;
        List testDeviceHashes = AdManager.testDeviceHashes;
        // Requests an INTERSTITIAL for the AV_SCAN purpose, using the after-scan ad unit string
        // resource; the last argument is null.
        manager.requestAd(ee.evralor.security.R.string.ad_full_after_scan_id, purpose, format, null);
        return unit;
    }
}

package app.scan3;

import com.google.android.gms.ads.AdFormat;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import pp.g1_2;

import qf.y1_2;

import app.ads.AdManager;
import app.ads.AdPurpose;

/**
 * Requests the after-scan interstitial only when the AV scan flag is false.
 */
public final class AfterScanAdCoroutine extends uo.i_2 implements bp.p_2 {
    public final g1_2 selbeRixRunning;
    public final AdManager manager;

    public AfterScanAdCoroutine(g1_2 selbeRixRunning, AdManager manager, so.e_2 completion) {
        super(2, completion);
        this.selbeRixRunning = selbeRixRunning;
        this.manager = manager;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new AfterScanAdCoroutine(selbeRixRunning, manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AfterScanAdCoroutine coroutine = (AfterScanAdCoroutine) i((CoroutineScope) scope, (so.e_2) completion);
        no.d0_2 unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        boolean booleanValue = (Boolean) selbeRixRunning.getValue();
        no.d0_2 unit = no.d0_2.a;
        // While the flag reads true, nothing is requested and the body just completes.
        if (booleanValue) {
            return unit;
        }
        AdPurpose purpose = AdPurpose.AV_SCAN;
        AdFormat format = AdFormat.INTERSTITIAL;
        List testDeviceHashes = AdManager.testDeviceHashes;
        // The ad unit is named by a string resource id. It goes out with purpose AV_SCAN, format
        // INTERSTITIAL and null as the last argument.
        manager.requestAd(ee.evralor.security.R.string.ad_full_after_scan_id, purpose, format, null);
        return unit;
    }
}

package app.onboarding;

import com.google.android.gms.ads.AdFormat;

import app.ads.AdManager;
import app.ads.AdPurpose;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

/**
 * Effect that requests the breach-check interstitial ad unless isAdShown is already true.
 */
public final class BreachCheckEffect extends uo.i_2 implements bp.p_2 {
    public final pp.g1_2 isAdShown;
    public final AdManager adManager;

    public BreachCheckEffect(pp.g1_2 isAdShown, AdManager adManager, so.e_2 completion) {
        super(2, completion);
        this.isAdShown = isAdShown;
        this.adManager = adManager;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new BreachCheckEffect(this.isAdShown, this.adManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BreachCheckEffect breachCheckEffect = (BreachCheckEffect) i((CoroutineScope) scope, (so.e_2) completion);
        d0_2 unit = d0_2.a;
        breachCheckEffect.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        // A null in isAdShown throws on unboxing.
        boolean adShown = (Boolean) this.isAdShown.getValue();
        d0_2 unit = d0_2.a;
        // Returns early, so no second request is made while an ad counts as shown.
        if (adShown) {
            return unit;
        }
        AdPurpose purpose = AdPurpose.BREACH_SCREEN;
        AdFormat format = AdFormat.INTERSTITIAL;
        List adList = AdManager.adList;
        // Requests an interstitial for the breach screen with no extra argument. Each run of this
        // effect with isAdShown false makes a new request.
        this.adManager.requestAd(ee.evralor.security.R.string.ad_full_breach_check_id, purpose, format, null);
        return unit;
    }
}

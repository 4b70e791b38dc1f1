/*
 * Coroutine body that asks the AdManager for an interstitial ad on the breach-check screen, unless
 * the shared isAdShown flow already holds true. invoke copies the effect through i with the new
 * completion and runs k once with the Unit value.
 */
package app.onboarding;

import com.google.android.gms.ads.AdFormat;

import app.ads.AdManager;
import app.ads.AdPurpose;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

public final class BreachCheckEffect extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.flow.MutableStateFlow isAdShown;
    public final AdManager adManager;

    public BreachCheckEffect(kotlinx.coroutines.flow.MutableStateFlow isAdShown, AdManager adManager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.isAdShown = isAdShown;
        this.adManager = adManager;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new BreachCheckEffect(this.isAdShown, this.adManager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BreachCheckEffect breachCheckEffect = (BreachCheckEffect) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = d0_2.a;
        breachCheckEffect.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Unboxing throws NullPointerException if the flow holds null.
        boolean adShown = (Boolean) this.isAdShown.getValue();
        kotlin.Unit unit = d0_2.a;
        // k never sets isAdShown itself, so every run while the flag is still false issues another
        // request.
        if (adShown) {
            return unit;
        }
        AdPurpose purpose = AdPurpose.BREACH_SCREEN;
        AdFormat format = AdFormat.INTERSTITIAL;
        List adList = AdManager.testDeviceHashes;
        // The ad unit comes from the ad_full_breach_check_id string resource, and the last
        // argument is passed as null.
        this.adManager.requestAd(ee.evralor.security.R.string.ad_full_breach_check_id, purpose, format, null);
        return unit;
    }
}

/*
 * Coroutine body that asks AdManager for the result-screen ad in the format named by remote
 * config. invoke calls i to build a fresh instance with the same AdManager and the given
 * continuation, then runs k on it directly. k does its work without suspending and returns d0_2.a.
 */
package quadatro;

import app.ads.AdManager;
import app.ads.AdPurpose;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.device.AdConfig;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.ads.AdFormat;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

import uo.i_2;

public final class ResultAdCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final AdManager this$0;

    public ResultAdCoroutine(AdManager adManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this$0 = adManager;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation continuation) {
        // Only the continuation is carried over. The value argument is ignored, and the AdManager
        // is copied from this instance.
        return new ResultAdCoroutine(this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast on its way into i, and the body never uses it.
        ResultAdCoroutine coroutine = (ResultAdCoroutine) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        // If the resumed value is a failure result, it is rethrown before any ad request is made.
        ResultKt.throwOnFailure(result);
        // The remote config decides whether the result screen shows a native or a banner ad
        AdFormat resultFormat = AdConfig.getAdFormat("result_screen_ad_format");
        // Only NATIVE and BANNER lead to a request. Any other value returned by getAdFormat falls
        // through both tests and makes no request. A native request passes no size, while a banner
        // request turns the result_ad_size remote string into an AdSize.
        AdFormat format = AdFormat.NATIVE;
        AdManager manager = this.this$0;
        if (resultFormat == format) {
            AdPurpose resultScreen = AdPurpose.RESULT_SCREEN;
            List testDeviceIds = AdManager.testDeviceHashes;
            manager.requestAd(ee.evralor.security.R.string.ad_native_result_screen_id, resultScreen, resultFormat, null);
        } else if (resultFormat == AdFormat.BANNER) {
            manager.requestAd(ee.evralor.security.R.string.ad_banner_result_screen_id, AdPurpose.RESULT_SCREEN, resultFormat,
                    util.AdSizeUtils.toAdSize(FirebaseRemoteConfig.getInstance().getString("result_ad_size")));
        }
        return d0_2.a;
    }
}

/*
 * Runs Mobile Ads setup for a MainActivity as a coroutine body that takes a CoroutineScope and a
 * Continuation. It puts the AdManager test device hashes into a request configuration, then starts
 * the SDK with an AdInitListener. If setup throws an Exception, the error is logged, recorded in
 * the activity's startup tracker as "ads_init_failed", and the tracker is cleaned up, so the
 * exception does not reach the caller.
 */
package app.startup2;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import app.ads.AdManager;
import ee.evralor.security.MainActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class AdsInitializer extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdsInitializer(final MainActivity activity, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation i(final Object value, final kotlin.coroutines.Continuation completion) {
        // Each call makes a new instance bound to the same activity, so invoke runs k on a fresh
        // object rather than on this one.
        final AdsInitializer adsInitializer = new AdsInitializer(activity, completion);
        return adsInitializer;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((AdsInitializer)i((CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).k(no.d0_2.a);
    }

    @Override
    public final Object k(final Object obj) {
        final MainActivity activity = this.activity;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            final RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            builder.setTestDeviceIds(AdManager.testDeviceHashes);
            // Set before initialize so the SDK starts with the test device list already in place.
            MobileAds.setRequestConfiguration(builder.build());
            MobileAds.initialize(activity, new AdInitListener(activity));
        }
        catch (final Exception ex) {
            Log.e("MainActivity", "MobileAds initialization failed", (Throwable)ex);
            activity.startupTracker.recordEvent("ads_init_failed");
            activity.startupTracker.cleanup();
        }
        // The same value is returned whether setup succeeded or failed, so the result does not
        // reveal the outcome.
        return no.d0_2.a;
    }
}

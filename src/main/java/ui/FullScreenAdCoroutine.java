/*
 * When given an EmptyHolder, shows the interstitial ad placed before the cleaner review, but only
 * if the AdConfig flag "show_full_screen_result_ad" is on. create copies the incoming value into
 * result, and invokeSuspend reads it back from there. invoke runs the body at once on the calling
 * thread and returns Unit without suspending.
 */
package ui;

import kotlin.NoWhenBranchMatchedException;

import app.ads.AdManager;
import app.cleaner.EmptyHolder;
import app.device.AdConfig;
import app.settings2.DefaultProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FullScreenAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final AdManager launcher;

    public FullScreenAdCoroutine(AdManager launcher, Continuation completion) {
        super(2, completion);
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FullScreenAdCoroutine fullScreenAdCoroutine = new FullScreenAdCoroutine(launcher, completion);
        // The value has to be stored here because invokeSuspend reads it from result, not from its
        // own argument.
        fullScreenAdCoroutine.result = value;
        return fullScreenAdCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        FullScreenAdCoroutine
                fullScreenAdCoroutine = 
                (FullScreenAdCoroutine) create((EmptyHolder) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        fullScreenAdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        Object state = result;
        if (!(state instanceof EmptyHolder)) {
            throw new NoWhenBranchMatchedException();
        }
        // When the flag is off, no ad is shown and the call still completes with Unit.
        if (AdConfig.getBooleanFlag("show_full_screen_result_ad")) {
            DefaultProvider defaultProvider = new DefaultProvider(10);
            launcher.showInterstitialAd(ee.evralor.security.R.string.ad_full_before_cleaner_review_id, defaultProvider);
        }
        return Unit.INSTANCE;
    }
}

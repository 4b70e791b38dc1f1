/*
 * Starts a Play install referrer lookup for CampaignDataManager, unless the ReferrerProcessed flag
 * in the AppPrefs shared preferences is already true. It builds an InstallReferrerClient from the
 * application and connects it with a ReferrerConnectionListener that gets both the owner and the
 * client. The owner then keeps the client. The body never suspends; the connection result arrives
 * later through the listener.
 */
package app.campaign;

import app.referrer.ReferrerConnectionListener;

import ee.evralor.security.MainApplication;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReferrerCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CampaignDataManager owner;

    public ReferrerCheckCoroutine(CampaignDataManager owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation op) {
        return new ReferrerCheckCoroutine(owner, op);
    }

    @Override
    public final Object invoke(Object op, Object obj) {
        ReferrerCheckCoroutine coroutine = (ReferrerCheckCoroutine) create((CoroutineScope) op, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mode 0 is Context.MODE_PRIVATE. The flag defaults to false, so the lookup starts on
        // first use, and nothing in this class sets it.
        if (owner.application.getSharedPreferences("AppPrefs", 0).getBoolean("ReferrerProcessed", false)) {
            return Unit.INSTANCE;
        }
        MainApplication mainApplication =
                owner.application;

        if (mainApplication == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            com.android.installreferrer.api.InstallReferrerClient initReferrer = com.android.installreferrer.api.InstallReferrerClient.newBuilder(mainApplication).build();
            initReferrer.startConnection(new ReferrerConnectionListener(owner, initReferrer));
            // Assigned after startConnection, so the listener may already run before the owner
            // holds the client. The listener receives the client directly through its constructor.
            owner.referrerClient = initReferrer;
            return Unit.INSTANCE;
        }
    }
}

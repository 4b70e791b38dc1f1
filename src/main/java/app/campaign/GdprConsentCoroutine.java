/*
 * Applies a consent decision in one coroutine step that never suspends. It first builds the GDPR
 * JSON object and hands it to InMobi only when that SDK is already initialized, keeping the object
 * in g_2.a either way. Only after that does it switch Facebook advertiser ID collection and log
 * the event. The two flags feed different fields, so callers must pass them in the order the
 * constructor declares.
 */
package app.campaign;

import com.inmobi.sdk.InMobiSdk;

import hb.g_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sends the GDPR consent state to the InMobi SDK and to FacebookSdk, then logs a
 * consent_given event.
 */
public final class GdprConsentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdConfig owner;
    /**
     * Fills both the consent-available entry and the gdpr entry, which is written as "1" or "0".
     */
    public final boolean consent;
    /**
     * Written to the IAB entry as the text "true" or "false", and also decides whether Facebook
     * collects the advertiser ID.
     */
    public final boolean consentGiven;

    public GdprConsentCoroutine(AdConfig adConfig, boolean consent, boolean consentGiven, Continuation continuation) {
        super(2, continuation);
        this.owner = adConfig;
        this.consent = consent;
        this.consentGiven = consentGiven;
    }

    @Override
    public Continuation create(Object obj, Continuation op) {
        return new GdprConsentCoroutine(this.owner, this.consent, this.consentGiven, op);
    }

    @Override
    public Object invoke(Object obj, Object op) {
        GdprConsentCoroutine coroutine = (GdprConsentCoroutine) create((CoroutineScope) obj, (Continuation) op);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean consentAvailable = this.consent;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, consentAvailable);
            jSONObject.put("gdpr", consentAvailable ? "1" : "0");
            jSONObject.put(InMobiSdk.IM_GDPR_CONSENT_IAB, String.valueOf(this.consentGiven));
            JSONObject previousConsent = g_2.a;
            // When InMobi is not yet initialized, the update is skipped, but the object is still
            // stored below.
            if (InMobiSdk.isSDKInitialized()) {
                InMobiSdk.updateGDPRConsent(jSONObject);
            }
            g_2.a = jSONObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(this.consentGiven);
        // Logged with no parameters on every run, whatever the consent values were.
        this.owner.analytics.logEvent("consent_given", null);
        return Unit.INSTANCE;
    }
}

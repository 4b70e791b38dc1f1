/*
 * Starts a consent-information request for the activity held by an AdManager, at most once per
 * SettingsEvent. The body never suspends. It checks and sets the event's handled flag, and only on
 * the first run does it build the listeners and call ConsentRequester.request. The loader and
 * error listener both receive the same ConsentInformation and provider objects.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import app.ads.AdManager;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentInformation;

import consent.ConsentRequester;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import events.SettingsEvent;

import androidx.activity.ComponentActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.settings2.DefaultProvider;

public final class ConsentLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsEvent state;
    public final AdManager host;

    public ConsentLoadCoroutine(SettingsEvent settingsEvent, AdManager adManager, Continuation continuation2) {
        super(2, continuation2);
        this.state = settingsEvent;
        this.host = adManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ConsentLoadCoroutine(this.state, this.host, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit firstRun;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsEvent settingsEvent = this.state;
        // The flag is set before the request is made, so a second run with the same event skips
        // the request even if the first request has not finished or has failed.
        if (settingsEvent.handled) {
            firstRun = null;
        } else {
            settingsEvent.handled = true;
            firstRun = Unit.INSTANCE;
        }
        if (firstRun != null) {
            DefaultProvider interestScorer = new DefaultProvider(10);
            AdManager adManager = this.host;
            ComponentActivity activity = adManager.getActivity();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            ConsentRequester.request(activity, new app.ads.PrivacyOptionsLoader(adManager, consentInformation, interestScorer), new app.ads.ConsentInfoErrorListener(adManager, consentInformation, interestScorer));
        }
        return Unit.INSTANCE;
    }
}

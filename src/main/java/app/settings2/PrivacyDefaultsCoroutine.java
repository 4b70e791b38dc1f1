/*
 * DataStore edit block that writes six consent flags. It turns marketing and analytics consent
 * off, and turns essential consent, crash reports, usage stats and security alerts on. i creates a
 * new instance that holds the given MutablePreferences in prefs, and invoke runs that instance's
 * body at once and returns Unit.
 */
package app.settings2;

import app.settings3.ConsentKeys;

public final class PrivacyDefaultsCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = to.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences observer = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = ConsentKeys.consentState;
        // Boolean.FALSE and Boolean.TRUE are shared boxed constants, so each one is reused for
        // several keys. Adding a flag means one more set call with the matching constant.
        Boolean disabled = Boolean.FALSE;
        observer.set(ConsentKeys.marketingConsent, disabled);
        observer.set(ConsentKeys.analyticsConsent, disabled);
        Boolean enabled = Boolean.TRUE;
        observer.set(ConsentKeys.essentialConsent, enabled);
        observer.set(ConsentKeys.crashReportsEnabled, enabled);
        observer.set(ConsentKeys.usageStatsEnabled, enabled);
        observer.set(ConsentKeys.securityAlertsEnabled, enabled);
        return no.d0_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation2) {
        PrivacyDefaultsCoroutine coroutine = new PrivacyDefaultsCoroutine(2, continuation2);
        coroutine.prefs = obj;
        return coroutine;
    }

    public PrivacyDefaultsCoroutine(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrivacyDefaultsCoroutine coroutine = (PrivacyDefaultsCoroutine) i((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }
}

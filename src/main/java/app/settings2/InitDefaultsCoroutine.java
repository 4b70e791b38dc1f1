/*
 * DataStore edit block that resets three consent-prompt preferences: lastPromptTime to 0L,
 * promptCount to 0 and promptCompleted to false. i creates a new instance that holds the
 * MutablePreferences in prefs, and invoke runs that instance's body straight away and returns
 * Unit. Each boxed value must match its key's type (Long, Integer or Boolean), because
 * MutablePreferences.set is typed by the key.
 */
package app.settings2;

import app.settings3.ConsentKeys;

public final class InitDefaultsCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = to.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences observer = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = ConsentKeys.consentState;
        // This is a Long, not an int, so it matches the type of the time key.
        Long resetTime = 0L;
        observer.set(ConsentKeys.lastPromptTime, resetTime);
        Integer resetCount = 0;
        observer.set(ConsentKeys.promptCount, resetCount);
        Boolean resetFlag = Boolean.FALSE;
        observer.set(ConsentKeys.promptCompleted, resetFlag);
        return no.d0_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation2) {
        InitDefaultsCoroutine coroutine = new InitDefaultsCoroutine(2, continuation2);
        coroutine.prefs = obj;
        return coroutine;
    }

    public InitDefaultsCoroutine(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitDefaultsCoroutine coroutine = (InitDefaultsCoroutine) i((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }
}

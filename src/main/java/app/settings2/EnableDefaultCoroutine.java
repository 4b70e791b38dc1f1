/*
 * DataStore edit block that sets the userConsent preference to true in the MutablePreferences it
 * receives. invoke builds a fresh instance through i, which stores that object in prefs, and then
 * runs k at once. k uses its resume value only to rethrow a failure, and it returns Unit.
 */
package app.settings2;

import prefs.keys.PrefKeys;

public final class EnableDefaultCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by i before k runs, and cast to MutablePreferences inside k.
     */
    public Object prefs;

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = to.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences observer = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = PrefKeys.avPremiumPromotionCount;
        Boolean enabled = Boolean.TRUE;
        // The value is boxed as a Boolean because set is typed by the key.
        observer.set(PrefKeys.userConsent, enabled);
        return no.d0_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation2) {
        EnableDefaultCoroutine coroutine = new EnableDefaultCoroutine(2, continuation2);
        coroutine.prefs = obj;
        return coroutine;
    }

    public EnableDefaultCoroutine(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnableDefaultCoroutine coroutine = (EnableDefaultCoroutine) i((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }
}

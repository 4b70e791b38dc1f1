/*
 * DataStore edit block that writes terms-of-service version 14 under the tos_version_viewed key. i
 * creates a new instance that holds the MutablePreferences in prefs, and invoke runs that
 * instance's body at once and returns Unit.
 */
package app.settings2;

public final class TosDefaultCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = to.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences observer = (androidx.datastore.preferences.core.MutablePreferences) this.prefs;
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = SettingsKeys.tosVersionKey;
        // The value must stay an Integer to match the key's type. Because
        // TERMS_OF_SERVICE_VERSION_KEY is the same key object, readers of either name see 14 after
        // this runs.
        Integer tosVersion = 14;
        observer.set(SettingsKeys.tosVersionKey, tosVersion);
        return no.d0_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation2) {
        TosDefaultCoroutine coroutine = new TosDefaultCoroutine(2, continuation2);
        coroutine.prefs = obj;
        return coroutine;
    }

    public TosDefaultCoroutine(int i, kotlin.coroutines.Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TosDefaultCoroutine coroutine = (TosDefaultCoroutine) i((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }
}

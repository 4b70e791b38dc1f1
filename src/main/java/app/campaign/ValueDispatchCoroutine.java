/*
 * Writes one preference value of any type inside a DataStore edit block, without suspending.
 * create binds the MutablePreferences receiver to a copy carrying the same key and value, and
 * invoke runs that copy at once.
 */
package app.campaign;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValueDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only on the copy made by create. invokeSuspend casts it to MutablePreferences, so the
     * body must run on that copy.
     */
    public Object consent;
    public final Preferences.Key key;
    public final Object value;

    public ValueDispatchCoroutine(Preferences.Key key, Object value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object it, Continuation continuation) {
        ValueDispatchCoroutine coroutine = new ValueDispatchCoroutine(this.key, this.value, continuation);
        coroutine.consent = it;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ValueDispatchCoroutine coroutine = (ValueDispatchCoroutine) create((MutablePreferences) p1, (Continuation) p2);
        Unit rt = Unit.INSTANCE;
        coroutine.invokeSuspend(rt);
        return rt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.consent;
        Object storedValue = this.value;
        Objects.toString(storedValue);
        // There is no null branch here, unlike the Boolean variant. The value goes to set as
        // given, null included, and the key's declared type is not checked against it.
        preferences.set(this.key, storedValue);
        return Unit.INSTANCE;
    }
}

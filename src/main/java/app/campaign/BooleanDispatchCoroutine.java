/*
 * Writes or removes one Boolean preference inside a DataStore edit block, without ever suspending.
 * create binds the MutablePreferences receiver to a fresh copy that carries the same key and flag,
 * and invoke runs that copy straight away. Because the key and flag are fixed at construction, one
 * instance can serve repeated edits.
 */
package app.campaign;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only on the copy that create returns. invokeSuspend casts it to MutablePreferences, so
     * it must run on that copy and not on the original instance.
     */
    public Object consent;
    public final Preferences.Key key;
    public final Boolean flag;

    public BooleanDispatchCoroutine(Preferences.Key key, Boolean flag, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object it, Continuation continuation) {
        BooleanDispatchCoroutine coroutine = new BooleanDispatchCoroutine(this.key, this.flag, continuation);
        coroutine.consent = it;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BooleanDispatchCoroutine coroutine = (BooleanDispatchCoroutine) create((MutablePreferences) p1, (Continuation) p2);
        Unit rt = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded. invoke reports Unit because the body never
        // suspends.
        coroutine.invokeSuspend(rt);
        return rt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before any preference is touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.consent;
        Boolean bl = this.flag;
        Preferences.Key k = this.key;

        // A null flag removes the stored entry instead of writing it
        if (bl != null) {
            preferences.set(k, bl);
        } else {
            preferences.remove(k);
        }

        return Unit.INSTANCE;
    }
}

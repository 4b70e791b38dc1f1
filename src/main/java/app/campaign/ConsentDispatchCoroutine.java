/*
 * Deletes one preference entry inside a DataStore edit block, in a single step that never
 * suspends. create binds the MutablePreferences receiver to a copy with the same key, and invoke
 * runs that copy at once.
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

public final class ConsentDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create. invokeSuspend casts it to MutablePreferences, so it
     * must be bound before the body runs.
     */
    public Object consent;
    public final Preferences.Key target;

    public ConsentDispatchCoroutine(Preferences.Key preferenceKey, Continuation continuation) {
        super(2, continuation);
        this.target = preferenceKey;
    }

    @Override
    public final Continuation create(Object it, Continuation continuation) {
        ConsentDispatchCoroutine coroutine = new ConsentDispatchCoroutine(this.target, continuation);
        coroutine.consent = it;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConsentDispatchCoroutine coroutine = (ConsentDispatchCoroutine) create((MutablePreferences) p1, (Continuation) p2);
        Unit rt = Unit.INSTANCE;
        coroutine.invokeSuspend(rt);
        return rt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.consent).remove(this.target);
        return Unit.INSTANCE;
    }
}

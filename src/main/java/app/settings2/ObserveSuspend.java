/*
 * Notifies an observer once per call. invoke builds a fresh instance bound to the given Observer
 * and runs invokeSuspend immediately, which passes ConsentKeys.DEFAULT to the observer's
 * onChanged. Nothing on this path suspends.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import keys.ConsentKeys;
import prefs.Observer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import values.UnitValue;

public final class ObserveSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object manager;

    public ObserveSuspend(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the observer is touched.
        ResultKt.throwOnFailure(result);
        ((Observer) this.manager).onChanged(ConsentKeys.DEFAULT);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Object manager, Continuation completion) {
        // The manager is bound to a new instance rather than this one, so each invoke starts with
        // its own state.
        ObserveSuspend observeSuspend = new ObserveSuspend(2, completion);
        observeSuspend.manager = manager;
        return observeSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores invokeSuspend's return value and always hands back the unit instance.
        ObserveSuspend observeSuspend = (ObserveSuspend) create((Observer) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        observeSuspend.invokeSuspend(unit);
        return unit;
    }
}

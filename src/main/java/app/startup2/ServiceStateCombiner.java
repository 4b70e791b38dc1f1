/*
 * Suspend lambda that turns four Boolean values into one ServiceState. invoke copies them into a
 * fresh instance, and invokeSuspend builds the state from those fields without suspending.
 */
package app.startup2;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ServiceStateCombiner extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public ServiceStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object serializable) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        boolean booleanValue3 = ((Boolean) obj3).booleanValue();
        boolean booleanValue4 = ((Boolean) obj4).booleanValue();
        Continuation continuation = (Continuation) serializable;
        // A fresh instance per call keeps the flags of one invocation out of another.
        ServiceStateCombiner combiner = new ServiceStateCombiner(5, continuation);
        combiner.isSubscribed = booleanValue;
        combiner.networkEnabled = booleanValue2;
        combiner.antiVirusEnabled = booleanValue3;
        combiner.isInForeground = booleanValue4;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is built.
        kotlin.ResultKt.throwOnFailure(obj);
        return new ServiceState(isSubscribed, networkEnabled, antiVirusEnabled, isInForeground);
    }
    /**
     * These flags are set by invoke before invokeSuspend reads them.
     */
    public boolean isSubscribed;
    public boolean networkEnabled;
    public boolean antiVirusEnabled;
    public boolean isInForeground;
}

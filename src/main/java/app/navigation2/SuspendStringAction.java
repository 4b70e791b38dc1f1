/*
 * Suspend block that takes a String argument and finishes with Unit. create puts the argument in
 * value on a new instance. invoke casts the argument to String and runs that instance once.
 */
package app.navigation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendStringAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    /**
     * No-argument form with arity 2 and no completion continuation.
     */
    public SuspendStringAction() {
        super(2, null);
    }

    public SuspendStringAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SuspendStringAction action = new SuspendStringAction(2, continuation);
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-String argument fails this cast, while null passes it.
        SuspendStringAction action = (SuspendStringAction) create((String) value, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here; otherwise the body returns Unit.
        ResultKt.throwOnFailure(result);
        String value = (String) this.value;
        return Unit.INSTANCE;
    }
}

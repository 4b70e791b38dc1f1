/*
 * Two-argument suspend block that pushes one fixed AppState into the owner's
 * mutableNavigationEvents. create copies the captured owner and state into a new instance bound to
 * the given continuation. invoke builds that instance and runs its body once with Unit.
 */
package app.navigation2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyStateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavigationViewModel owner;
    public final AppState state;

    public ApplyStateSuspend(NavigationViewModel owner, AppState state, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyStateSuspend(owner, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast. The new instance keeps the captured owner and state
        // rather than anything taken from scope.
        ApplyStateSuspend action = (ApplyStateSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit whatever invokeSuspend returned.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so nothing is emitted in that case.
        ResultKt.throwOnFailure(object);
        owner.mutableNavigationEvents.emit(state);
        return Unit.INSTANCE;
    }
}

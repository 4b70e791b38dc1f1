/*
 * Suspend block that copies the current Boolean from a read-only State into a MutableState, once
 * per run. create pairs the same two states with a new continuation. invoke runs that fresh
 * instance immediately, ignores the scope value and returns Unit.
 */
package app.navigation2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateSyncSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;
    public final State source;

    public StateSyncSuspend(MutableState state, State source, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateSyncSuspend(state, source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateSyncSuspend action = (StateSyncSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The cast and the booleanValue call make a null or non-Boolean source value throw before
        // anything is written, so this block never puts null into state.
        Boolean value = (Boolean) source.getValue();
        value.booleanValue();
        // Writes the boxed value as it stands; for example, a source holding true sets state to
        // true even if state already held true.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

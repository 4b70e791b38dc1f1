/*
 * Coroutine body that calls a captured ActionDispatcher's invoke once and completes with Unit,
 * making no suspending call of its own. invoke builds a fresh instance through create, then drives
 * it directly with Unit.
 */
package app.media2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import unnamed.ActionDispatcher;

public final class RunActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionDispatcher action;

    public RunActionCoroutine(ActionDispatcher actionDispatcher, Continuation continuation2) {
        super(2, continuation2);
        this.action = actionDispatcher;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the copy shares the same dispatcher and is bound to the
        // given continuation.
        return new RunActionCoroutine(this.action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, even
        // though create never reads it.
        RunActionCoroutine runActionCoroutine = (RunActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        runActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, throwOnFailure rethrows it and the dispatcher is
        // not invoked.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

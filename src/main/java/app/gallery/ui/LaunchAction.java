/*
 * Two-argument coroutine lambda whose body just calls the captured Function0. i makes a fresh
 * instance bound to a new continuation, and invoke uses that instance to run the body once with
 * Unit.
 */
package app.gallery.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

import kotlin.coroutines.Continuation;

import uo.i_2;

/**
 * Coroutine body that invokes the captured action once.
 */
public final class LaunchAction extends i_2 implements Function2<Object, Object, Object> {

    public final Function0 action;

    public LaunchAction(Function0 action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation i(Object value, Continuation completion) {
        return new LaunchAction(action, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance is made per call, so each launch runs with its own continuation.
        LaunchAction launch = (LaunchAction) i((CoroutineScope) p1, (Continuation) p2);
        kotlin.Unit result = d0_2.a;
        launch.k(result);
        return result;
    }

    @Override
    public final Object k(Object obj) {
        // A failed resume value is rethrown here before the action runs, so on failure the action
        // is not invoked.
        kotlin.ResultKt.throwOnFailure(obj);
        action.invoke();
        return d0_2.a;
    }
}

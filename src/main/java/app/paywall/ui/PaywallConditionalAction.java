/*
 * A one-shot coroutine body that checks condition when run, then either calls action or sets state
 * to true. invoke builds a fresh copy through create, bound to the given continuation. It runs
 * invokeSuspend on that copy at once with Unit, so the work happens synchronously before invoke
 * returns Unit, with no suspension point.
 */
package app.paywall.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

// Paywall conditional shim.
public final class PaywallConditionalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 condition;
    public final Function0 action;
    public final MutableState state;

    public PaywallConditionalAction(Function0 condition, Function0 action, MutableState state, Continuation continuation) {
        // The arity of 2 matches the two-argument invoke that takes a scope and a continuation.
        super(2, continuation);
        this.condition = condition;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaywallConditionalAction(this.condition, this.action, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the three captured fields into a new instance, so the receiver itself is
        // never run; the casts fail if the arguments are not a CoroutineScope and a Continuation.
        PaywallConditionalAction conditionalAction = (PaywallConditionalAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        conditionalAction.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result; the Unit passed by invoke goes
        // straight through.
        ResultKt.throwOnFailure(obj);
        // condition must return a Boolean: a null result fails on unboxing, and any other type
        // fails the cast.
        if ((Boolean) condition.invoke()) {
            action.invoke();
        } else {
            Boolean value = Boolean.TRUE;
            state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a coroutine body that asks the paywall manager to load the "breach_protection" paywall
 * only while the shared boolean state reads false. invoke builds a fresh copy through i with the
 * given continuation and runs k on it at once. The body has no suspension point, so the check and
 * the load happen synchronously in the caller's scope.
 */
package app.breach.ui;

import androidx.compose.runtime.MutableState;

import app.paywall3.PaywallManager;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import uo.i_2;

/**
 * Loads the breach protection paywall unless the state is set.
 */
public final class BreachProtectionCheck extends i_2 implements Function2<Object, Object, Object> {

	/**
	 * The PaywallManager passed in as instance; k calls loadPaywall on it.
	 */
	public final PaywallManager analytics;
	public final MutableState<Boolean> breachProtectionState;

	public BreachProtectionCheck(MutableState<Boolean> breachProtectionState, Continuation continuation, PaywallManager instance) {
		super(2, continuation);
		this.analytics = instance;
		this.breachProtectionState = breachProtectionState;
	}

	@Override
	public final Continuation i(Object value, Continuation continuation) {
		// Each call makes a new instance with the same state and manager, so this one can be
		// started again.
		return new BreachProtectionCheck(breachProtectionState, continuation, analytics);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		((BreachProtectionCheck)i((CoroutineScope) scope, (Continuation)continuation)).k(d0_2.a);
		return d0_2.a;
	}

	@Override
	public final Object k(Object resultBootstrap) {
		kotlin.coroutines.intrinsics.CoroutineSingletons toBe = to.a_2.COROUTINE_SUSPENDED;
		// Rethrows when resumed with a failed Result, before the state is read.
		ResultKt.throwOnFailure(resultBootstrap);
		// The state is read when k runs, not at construction, so a true value set later still
		// skips the load.
		if (!breachProtectionState.getValue()) {
			analytics.loadPaywall("breach_protection");
		}
		return d0_2.a;
	}
}

package app.breach.ui;

import androidx.compose.runtime.MutableState;

import app.paywall3.PaywallManager;

import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

import so.e_2;

import uo.i_2;

/**
 * Loads the breach protection paywall unless the state is set.
 */
public final class BreachProtectionCheck extends i_2 implements p_2 {

	/**
	 * Named analytics but holds the PaywallManager that loads the paywall.
	 */
	public final PaywallManager analytics;
	public final MutableState<Boolean> breachProtectionState;

	public BreachProtectionCheck(MutableState<Boolean> breachProtectionState, e_2 continuation, PaywallManager instance) {
		super(2, continuation);
		this.analytics = instance;
		this.breachProtectionState = breachProtectionState;
	}

	@Override
	public final e_2 i(Object value, e_2 continuation) {
		// value is ignored; each start gets a new instance holding its own continuation.
		return new BreachProtectionCheck(breachProtectionState, continuation, analytics);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		((BreachProtectionCheck)i((CoroutineScope) scope, (e_2)continuation)).k(d0_2.a);
		return d0_2.a;
	}

	@Override
	public final Object k(Object resultBootstrap) {
		to.a_2 toBe = to.a_2.COROUTINE_SUSPENDED;
		y1_2.G(resultBootstrap);
		// The paywall loads only while the state is false, checked once per run.
		if (!breachProtectionState.getValue()) {
			analytics.loadPaywall("breach_protection");
		}
		return d0_2.a;
	}
}

package app.promotion;

import app.analytics.AnalyticsUtil;

import bp.a_2;
import bp.l;

import no.d0_2;
import no.m_2;

import app.collections.readonly.c0_2;

public final class AcceptedTrialAction implements l {

	public final AnalyticsUtil analytics;
	public final boolean trialAvailable;
	public final a_2 onDone;

	public AcceptedTrialAction(AnalyticsUtil analytics, boolean trialAvailable, a_2 onDone) {
		this.analytics = analytics;
		this.trialAvailable = trialAvailable;
		this.onDone = onDone;
	}

	/**
	 * The argument is ignored; each call logs one accepted event with trialAvailable as "true" or
	 * "false".
	 */
	@Override
	public final Object invoke(Object ignored) {
		// promotion_type, action, trial_available
		final var analyticsData = c0_2.u(new m_2[] {
				new m_2("promotion_type", "after_scan"),
				new m_2("dialog_action", "accepted"),
				new m_2("trial_available", String.valueOf(trialAvailable))});
		analytics.track(analyticsData);
		// Runs only after logEvent returns.
		onDone.invoke();
		return d0_2.a;
	}
}

/*
 * Handles acceptance of the after-scan promotion dialog. It ignores its argument and sends one
 * analytics event with promotion_type after_scan, dialog_action accepted, and trial_available as
 * "true" or "false". It then runs onDone.
 */
package app.promotion;

import app.analytics.AnalyticsUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import no.d0_2;
import kotlin.Pair;

import app.collections.readonly.c0_2;

public final class AcceptedTrialAction implements Function1 {

	public final AnalyticsUtil analytics;
	public final boolean trialAvailable;
	public final Function0 onDone;

	public AcceptedTrialAction(AnalyticsUtil analytics, boolean trialAvailable, Function0 onDone) {
		this.analytics = analytics;
		this.trialAvailable = trialAvailable;
		this.onDone = onDone;
	}

	@Override
	public final Object invoke(Object ignored) {
		// promotion_type, action, trial_available
		final var analyticsData = kotlin.collections.MapsKt.mapOf(new Pair[] {
				new Pair("promotion_type", "after_scan"),
				new Pair("dialog_action", "accepted"),
				new Pair("trial_available", String.valueOf(trialAvailable))});
		// Tracking comes first, so the event is recorded before onDone runs; if track throws,
		// onDone is skipped.
		analytics.track(analyticsData);
		onDone.invoke();
		return d0_2.a;
	}
}

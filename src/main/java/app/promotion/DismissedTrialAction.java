/*
 * Serves two dismissal callbacks from one class, chosen by the constructor through mode. Mode 0
 * sends an after_scan "dismissed" analytics event and then runs onDone. Mode 1 runs onDone only
 * when no trial is available; otherwise it sets the gotToTrial state to true and does not call
 * onDone. target holds an AnalyticsUtil or a MutableState depending on mode and is cast back in
 * invoke.
 */
package app.promotion;

import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsUtil;

import kotlin.jvm.functions.Function0;

import no.d0_2;
import kotlin.Pair;

import app.collections.readonly.c0_2;

public final class DismissedTrialAction implements Function0 {

	/** 0: log the dismissal, 1: show the trial offer when available. */
	public final int mode;

	public final boolean trialAvailable;
	public final Function0 onDone;

	/**
	 * Typed Object because it holds a different type in each mode; the cast in invoke depends on
	 * the constructor that set mode.
	 */
	public final Object target;

	public DismissedTrialAction(AnalyticsUtil analytics, boolean trialAvailable, Function0 onDone) {
		mode = 0;
		target = analytics;
		this.trialAvailable = trialAvailable;
		this.onDone = onDone;
	}

	/** Shows the trial offer when available, otherwise finishes. */
	public DismissedTrialAction(boolean trialAvailable, Function0 onDone, MutableState<Boolean> gotToTrial) {
		mode = 1;
		this.trialAvailable = trialAvailable;
		this.onDone = onDone;
		target = gotToTrial;
	}

	@Override
	public final Object invoke() {
		final var analytics = target;
		final var onDone = this.onDone;
		final var trialAvailable = this.trialAvailable;
		// Any mode other than 0 takes the else branch, and the constructors only ever set 0 or 1.
		if (mode == 0) {
			// promotion_type, action, trial_available
			final var analyticsData = kotlin.collections.MapsKt.mapOf(new Pair[] {
					new Pair("promotion_type", "after_scan"),
					new Pair("dialog_action", "dismissed"),
					new Pair("trial_available", String.valueOf(trialAvailable))});
			((AnalyticsUtil)analytics).track(analyticsData);
			// Runs after track, so a throwing track skips onDone.
			onDone.invoke();
		} else {
			if (!trialAvailable) {
				// only called when trial was not available.
				onDone.invoke();
			} else {
				// This cast holds because mode 1 is set only by the constructor that stores a
				// MutableState<Boolean> in target.
				@SuppressWarnings("unchecked")
				var gotToTrial = (MutableState<Boolean>) analytics;
				gotToTrial.setValue(true);
			}
		}
		return d0_2.a;
	}
}

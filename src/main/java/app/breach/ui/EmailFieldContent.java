/*
 * Captures the arguments of one EmailInput call so the same label, callbacks and flags can be
 * passed again. invoke forwards all six to BreachScreenKt.EmailInput together with the composer it
 * receives.
 */
package app.breach.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class EmailFieldContent implements Function2 {

	public final String label;
	public final Function1 onValueChange;
	public final Function0 onSubmit;
	public final boolean enabled;
	public final boolean showError;
	public final boolean required;

	/**
	 * The trailing int is accepted but not stored.
	 */
	public EmailFieldContent(String label, Function1 onValueChange, Function0 onSubmit,
			boolean enabled, boolean showError, boolean required, int ignore) {
		this.label = label;
		this.onValueChange = onValueChange;
		this.onSubmit = onSubmit;
		this.enabled = enabled;
		this.showError = showError;
		this.required = required;
	}

	@Override
	public final Object invoke(Object compose, Object $changed) {
		var composer = (Composer)compose;
		// The changed flags for EmailInput come from the constant 49 passed through
		// updateChangedFlags, not from the incoming $changed.
		int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
		BreachScreenKt.EmailInput(label, onValueChange, onSubmit, enabled, showError, required, composer, changed);
		return d0_2.a;
	}
}

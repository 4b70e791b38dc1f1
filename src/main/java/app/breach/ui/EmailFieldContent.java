package app.breach.ui;

import androidx.compose.runtime.Composer;

import bp.a_2;
import bp.l;
import bp.p_2;

import no.d0_2;

public final class EmailFieldContent implements p_2 {

	public final String label;
	public final l onValueChange;
	public final a_2 onSubmit;
	public final boolean enabled;
	public final boolean showError;
	public final boolean required;

	/**
	 * ignore is not stored.
	 */
	public EmailFieldContent(String label, l onValueChange, a_2 onSubmit,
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
		// The caller's $changed is ignored; a fixed value built from 49 is passed on instead.
		int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
		BreachScreenKt.EmailInput(label, onValueChange, onSubmit, enabled, showError, required, composer, changed);
		return d0_2.a;
	}
}

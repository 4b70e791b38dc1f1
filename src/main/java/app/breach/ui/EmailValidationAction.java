/*
 * Checks the email field on submit before any work starts. If enabledState is false it raises the
 * empty-error flag. If the text fails Android's EMAIL_ADDRESS pattern it raises the invalid-email
 * flag. Otherwise it launches an EmailInputReset coroutine in the given scope with the view model
 * and the email state. Each call takes exactly one of these three paths, and none of them sets an
 * error flag back to false.
 */
package app.breach.ui;

import android.util.Patterns;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

import no.d0_2;

public final class EmailValidationAction implements Function0 {

	public final CoroutineScope scope;
	public final MutableState<Boolean> enabledState;
	public final MutableState<Boolean> emptyErrorState;
	public final MutableState<String> emailState;
	public final MutableState<Boolean> invalidEmailState;
	/**
	 * The view model is handed to the launched coroutine; invoke never calls it directly.
	 */
	public final BreachViewModel onSubmit;

	public EmailValidationAction(CoroutineScope scope, MutableState<Boolean> enabledState,
			MutableState<Boolean> emptyErrorState, MutableState<String> emailState, MutableState<Boolean> invalidEmailState,
			BreachViewModel onSubmit) {
		this.scope = scope;
		this.enabledState = enabledState;
		this.emptyErrorState = emptyErrorState;
		this.emailState = emailState;
		this.invalidEmailState = invalidEmailState;
		this.onSubmit = onSubmit;
	}

	@Override
	public final Object invoke() {
		// Checked first, so while this reads false the email pattern is never evaluated.
		if (!enabledState.getValue()) {
			emptyErrorState.setValue(true);
		} else {
			if (!Patterns.EMAIL_ADDRESS.matcher(emailState.getValue()).matches()) {
				invalidEmailState.setValue(true);
			} else {
				// submit the email in the coroutine scope
				BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmailInputReset(onSubmit, emailState, null));
			}
		}
		return d0_2.a;
	}
}

/*
 * Submits the held email via addEmail and clears the state only when it returns true.
 */
package app.breach.ui

import androidx.compose.runtime.MutableState

suspend fun EmailInputReset(
    submitAction: BreachViewModel,
    emailState: MutableState<String>
) {
    if (submitAction.addEmail(emailState.value)) {
        emailState.value = ""
    }
}

/*
 * Packs numbered actions on one MutableState into a function object; invoking it runs the action
 * picked by kind.
 */
package app.ui.style

import androidx.compose.runtime.MutableState
import app.navigation2.OnboardingState

// Each kind is a different action on the given state; kind 2 only reads it.
class StateSetterAction(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Any {
    /**
     * Kind 2 returns a Boolean and every other kind returns Unit, so the result is typed Any.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> {
                // Throws ClassCastException unless the state holds an OnboardingState; the result
                // is true only when terms are accepted, no paywall was shown and the scan
                // finished.
                val uiState = state.value as OnboardingState
                return uiState.termsAccepted == true && !uiState.paywallShown && uiState.scanCompleted
            }
            3 -> {
                val state = state
                state.value = null
                state.value = "cleaner"
            }
            4 -> {
                val state = state
                state.value = null
                state.value = "app_uninstaller"
            }
            5 -> {
                val state = state
                state.value = null
                state.value = "junk_cleaner"
            }
            6 -> state.value = !(state.value as Boolean)
            7, 8 -> state.value = null
            else -> state.value = false
        }
        return Unit
    }
}

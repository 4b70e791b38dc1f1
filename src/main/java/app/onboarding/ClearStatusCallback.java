/*
 * Dispose handler that resets the shared AppState step fields, setting atFirstStep to false and
 * currentStep to null.
 */
package app.onboarding;

import androidx.compose.runtime.DisposableEffectResult;

import app.state.AppState;

public final class ClearStatusCallback implements DisposableEffectResult {
    @Override
    public final void dispose() {
        AppState.atFirstStep = Boolean.FALSE.booleanValue();
        AppState.currentStep = null;
    }
}

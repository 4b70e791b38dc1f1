package app.onboarding;

import androidx.compose.runtime.n0;

import app.state.AppState;

/**
 * Clears both AppState fields. Readers of currentStep must accept null afterwards.
 */
public final class ClearStatusCallback implements n0 {
    @Override
    public final void a() {
        AppState.atFirstStep = Boolean.FALSE.booleanValue();
        AppState.currentStep = null;
    }
}

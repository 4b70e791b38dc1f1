package app.onboarding;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.scan.CleanerScreensKt;

/**
 * Supplier chosen by kind; only kind 0 produces a value.
 */
public final class ProvideTrueAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ProvideTrueAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The Boolean.TRUE argument fixes the initial value of what this returns.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Every kind other than 0 yields null.
            default:
                {
                    androidx.compose.runtime.ProvidableCompositionLocal animationLocal = CleanerScreensKt.getAnimationLocal();
                    return null;
                }
        }
    }
}

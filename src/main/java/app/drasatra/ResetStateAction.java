/*
 * Zero-argument action that ends a loading phase by setting loading to false. Depending on
 * variant, it either keeps the current error message or clears it.
 */
package app.drasatra;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final int variant;
    public final MutableState $errorState;
    public final MutableState $loading;

    public ResetStateAction(MutableState loading, MutableState errorState, int variant) {
        this.variant = variant;
        this.$loading = loading;
        this.$errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 2 and 5 write a non-null error back unchanged, so the error stays
        // visible. Any other variant, such as 3, sets the error to null.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 5:
                // loading is set to false before the error is touched, and this happens in both
                // branches.
                this.$loading.setValue(Boolean.FALSE);
                String value = (String) this.$errorState.getValue();
                if (value != null) {
                    this.$errorState.setValue(value);
                }
                return Unit.INSTANCE;
            default:
                this.$loading.setValue(Boolean.FALSE);
                this.$errorState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}

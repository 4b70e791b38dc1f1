/*
 * Restart lambda for the breach check screens. Kind 0 replays ImmediateBreachCheck and any other
 * kind replays BreachCheckForm, each with the captured BreachCheckViewModel and the composer
 * passed in.
 */
package unnamed;

import app.breach2.BreachCheckViewModel;

import no.d0_2;

public final class DualContentLambda implements kotlin.jvm.functions.Function2 {
    // 0 shows the immediate check, otherwise the check form
    public final int kind;
    /**
     * Holds the BreachCheckViewModel given to the constructor, and both branches pass it as the
     * only content argument.
     */
    public final BreachCheckViewModel $onBack;

    /**
     * changed is accepted but not stored, so both branches send the constant 1 through
     * updateChangedFlags.
     */
    public DualContentLambda(BreachCheckViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.$onBack = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    BreachCheckKt.ImmediateBreachCheck(this.$onBack, composer, changed);
                    return d0_2.a;
                }
            default:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    BreachCheckKt.BreachCheckForm(this.$onBack, composer, changed);
                    return d0_2.a;
                }
        }
    }
}

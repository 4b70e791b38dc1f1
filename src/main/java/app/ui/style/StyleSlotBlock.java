/*
 * Function2 that calls TermsScreenKt.TermsScreen with a stored OnboardingViewModel and content
 * callback, passing the saved changed flags ORed with 1 through updateChangedFlags. Both kind
 * branches make the same call, so kind does not change the result.
 */
package app.ui.style;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class StyleSlotBlock implements Function2 {

    public final Function0 content;
    public final int changed;
    public final int kind;
    public final OnboardingViewModel owner;

    public StyleSlotBlock(OnboardingViewModel viewModel, Function0 block, int changedState, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.content = block;
        this.changed = changedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                // For example, changed 4 becomes 5 before updateChangedFlags adjusts it.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TermsScreenKt.TermsScreen(owner, content, composer, changedFlags);
                return d0_2.a;
            }
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TermsScreenKt.TermsScreen(owner, content, composer, changedFlags);
                return d0_2.a;
            }
        }
    }
}

/*
 * Adapts IssuesFoundSummary to a Function2 so that it can be invoked with a Composer, passing
 * along the stored slot.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class SlotContent implements Function2 {

    public final int slot;

    /**
     * The second constructor argument is ignored.
     */
    public SlotContent(int slot, int i) {
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SecurityScreens.IssuesFoundSummary(slot, changedFlags, composer);
        return d0_2.a;
    }
}

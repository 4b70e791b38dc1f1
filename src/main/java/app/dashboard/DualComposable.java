/*
 * Wraps one of two composables behind a single function of composer and flags, chosen by mode: 0
 * renders DashboardKt.CleaningSection and any other value renders
 * DashboardScreenKt.DashboardScreen. Both receive the same three toggle callbacks, and the changed
 * number passed to invoke is discarded.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;

import app.dashboard2.DashboardScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class DualComposable implements Function2 {
    public final int mode;
    public final Function0 $onToggleCleaningInfo;
    public final Function0 $onToggleRam;
    public final Function0 $onToggleSelectAll;

    /**
     * The callbacks are taken as cleaning info, select all, RAM, which is also the order invoke
     * hands them to either target, even though the fields are declared in another order.
     */
    public DualComposable(Function0 onToggleCleaningInfo, Function0 onToggleSelectAll, Function0 onToggleRam, int changed, int mode) {
        this.mode = mode;
        this.$onToggleCleaningInfo = onToggleCleaningInfo;
        this.$onToggleSelectAll = onToggleSelectAll;
        this.$onToggleRam = onToggleRam;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only 0 is special: modes 1, 2 or -1 all reach the default branch.
        switch (this.mode) {
            case 0:
                DashboardKt.CleaningSection(this.$onToggleCleaningInfo, this.$onToggleSelectAll, this.$onToggleRam, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                DashboardScreenKt.DashboardScreen(this.$onToggleCleaningInfo, this.$onToggleSelectAll, this.$onToggleRam, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return d0_2.a;
    }
}

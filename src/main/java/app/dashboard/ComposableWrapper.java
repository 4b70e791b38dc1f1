package app.dashboard;

import androidx.compose.runtime.Composer;

import app.navigation2.NavigationViewModel;

import bp.a_2;
import bp.p_2;

import no.d0_2;

/**
 * Re-invokes SecuritySection with the captured counts and callbacks.
 */
public final class ComposableWrapper implements p_2 {
    public final NavigationViewModel $navigationViewModel;
    public final int $breachCount;
    public final int $malwareCount;
    public final int $permissionCount;
    public final a_2 $onAppsScanClick;
    public final a_2 $onBreachReportClick;
    public final a_2 $onSecuritySectionClick;
    /**
     * changed is accepted but never stored.
     */
    public ComposableWrapper(NavigationViewModel navigationViewModel, int breachCount, int malwareCount, int permissionCount, a_2 onAppsScanClick, a_2 onSecuritySectionClick, a_2 onBreachReportClick, int changed) {
        this.$navigationViewModel = navigationViewModel;
        this.$breachCount = breachCount;
        this.$malwareCount = malwareCount;
        this.$permissionCount = permissionCount;
        this.$onAppsScanClick = onAppsScanClick;
        this.$onSecuritySectionClick = onSecuritySectionClick;
        this.$onBreachReportClick = onBreachReportClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Passes a fixed 1, so whatever changed the constructor received has no effect; the counts
        // go through unchanged.
        DashboardKt.SecuritySection(this.$navigationViewModel, this.$breachCount, this.$malwareCount, this.$permissionCount, this.$onAppsScanClick, this.$onSecuritySectionClick, this.$onBreachReportClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return d0_2.a;
    }
}

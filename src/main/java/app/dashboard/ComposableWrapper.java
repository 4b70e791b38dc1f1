/*
 * Replays DashboardKt.SecuritySection with a navigation view model, breach, malware and permission
 * counts and three click callbacks each time Compose calls it with a composer. The changed number
 * it receives is unboxed and ignored, and the counts pass through unchanged, e.g. 3, 0 and 2 reach
 * SecuritySection as 3, 0 and 2.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;

import app.navigation2.NavigationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class ComposableWrapper implements Function2 {
    public final NavigationViewModel $navigationViewModel;
    public final int $breachCount;
    public final int $malwareCount;
    public final int $permissionCount;
    public final Function0 $onAppsScanClick;
    public final Function0 $onBreachReportClick;
    public final Function0 $onSecuritySectionClick;
    /**
     * The constructor takes onSecuritySectionClick before onBreachReportClick, the order invoke
     * passes them on, so swapping those arguments at a call site would swap the two click targets.
     */
    public ComposableWrapper(NavigationViewModel navigationViewModel, int breachCount, int malwareCount, int permissionCount, Function0 onAppsScanClick, Function0 onSecuritySectionClick, Function0 onBreachReportClick, int changed) {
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
        // The flags come from the constant 1 rather than from a stored mask, so every call passes
        // SecuritySection the same value.
        DashboardKt.SecuritySection(this.$navigationViewModel, this.$breachCount, this.$malwareCount, this.$permissionCount, this.$onAppsScanClick, this.$onSecuritySectionClick, this.$onBreachReportClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return d0_2.a;
    }
}

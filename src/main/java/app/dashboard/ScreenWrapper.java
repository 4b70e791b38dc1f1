package app.dashboard;

import androidx.compose.runtime.Composer;

import app.navigation2.NavigationViewModel;

import bp.a_2;
import bp.p_2;

import no.d0_2;

/**
 * Re-invokes DashboardScreen with the captured view models, callbacks and the composer it is
 * given.
 */
public final class ScreenWrapper implements p_2 {
    public final SecurityViewModel $securityViewModel;
    public final NavigationViewModel $navigationViewModel;
    public final a_2 $onShowProfileDialog;
    public final a_2 $onAboutClick;
    public final a_2 $onAppsScanClick;
    public final a_2 $onSecuritySectionClick;
    public final a_2 $onUnscanBreachClick;
    public final a_2 $onUnscanReportClick;
    public final a_2 $onViewAllTasksClick;
    public final int $$changed;
    /**
     * Field order differs from parameter order; invoke passes arguments in this constructor order,
     * so DashboardScreen's parameters must follow the same order.
     */
    public ScreenWrapper(SecurityViewModel securityViewModel, NavigationViewModel navigationViewModel, a_2 onAboutClick, a_2 onAppsScanClick, a_2 onSecuritySectionClick, a_2 onUnscanBreachClick, a_2 onShowProfileDialog, a_2 onUnscanReportClick, a_2 onViewAllTasksClick, int changed) {
        this.$securityViewModel = securityViewModel;
        this.$navigationViewModel = navigationViewModel;
        this.$onAboutClick = onAboutClick;
        this.$onAppsScanClick = onAppsScanClick;
        this.$onSecuritySectionClick = onSecuritySectionClick;
        this.$onUnscanBreachClick = onUnscanBreachClick;
        this.$onShowProfileDialog = onShowProfileDialog;
        this.$onUnscanReportClick = onUnscanReportClick;
        this.$onViewAllTasksClick = onViewAllTasksClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Low bit forced on: a $$changed of 4 is passed on as 5.
        DashboardKt.DashboardScreen(this.$securityViewModel, this.$navigationViewModel, this.$onAboutClick, this.$onAppsScanClick, this.$onSecuritySectionClick, this.$onUnscanBreachClick, this.$onShowProfileDialog, this.$onUnscanReportClick, this.$onViewAllTasksClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return d0_2.a;
    }
}

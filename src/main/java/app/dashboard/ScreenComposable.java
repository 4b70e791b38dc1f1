package app.dashboard;

import androidx.compose.runtime.Composer;

import app.navigation2.NavigationViewModel;

import bp.a_2;
import bp.p_2;

import home.LazyScreenKt;

import no.d0_2;

/**
 * Re-invokes LazyScreen with every captured callback and the composer it is given.
 */
public final class ScreenComposable implements p_2 {
    public final NavigationViewModel $navigationViewModel;
    public final a_2 $onStartScanClick;
    public final a_2 $onShowProfileDialog;
    public final a_2 $onAppsScanClick;
    public final a_2 $onHeaderMenuClick;
    public final a_2 $onViewAllTasksClick;
    public final a_2 $onBreachReportClick;
    public final a_2 $onSecuritySectionClick;
    public final int $$changed;
    /**
     * Parameter order differs from field order; invoke passes them in this constructor order, so
     * reordering either side swaps callbacks.
     */
    public ScreenComposable(NavigationViewModel navigationViewModel, a_2 onStartScanClick, a_2 onAppsScanClick, a_2 onSecuritySectionClick, a_2 onBreachReportClick, a_2 onShowProfileDialog, a_2 onViewAllTasksClick, a_2 onHeaderMenuClick, int changed) {
        this.$navigationViewModel = navigationViewModel;
        this.$onStartScanClick = onStartScanClick;
        this.$onAppsScanClick = onAppsScanClick;
        this.$onSecuritySectionClick = onSecuritySectionClick;
        this.$onBreachReportClick = onBreachReportClick;
        this.$onShowProfileDialog = onShowProfileDialog;
        this.$onViewAllTasksClick = onViewAllTasksClick;
        this.$onHeaderMenuClick = onHeaderMenuClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Low bit forced on: a $$changed of 0 is passed on as 1.
        LazyScreenKt.LazyScreen(this.$navigationViewModel, this.$onStartScanClick, this.$onAppsScanClick, this.$onSecuritySectionClick, this.$onBreachReportClick, this.$onShowProfileDialog, this.$onViewAllTasksClick, this.$onHeaderMenuClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return d0_2.a;
    }
}

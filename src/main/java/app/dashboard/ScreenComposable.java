/*
 * Replays home.LazyScreenKt.LazyScreen with a navigation view model, seven callbacks and a saved
 * changed mask whenever Compose calls it with a composer. The flags given to invoke are unboxed
 * and discarded, so every replay passes the same arguments that were captured at construction.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;

import app.navigation2.NavigationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import home.LazyScreenKt;

import no.d0_2;

public final class ScreenComposable implements Function2 {
    public final NavigationViewModel $navigationViewModel;
    public final Function0 $onStartScanClick;
    public final Function0 $onShowProfileDialog;
    public final Function0 $onAppsScanClick;
    public final Function0 $onHeaderMenuClick;
    public final Function0 $onViewAllTasksClick;
    public final Function0 $onBreachReportClick;
    public final Function0 $onSecuritySectionClick;
    public final int $$changed;
    /**
     * The constructor takes start scan, apps scan, security section, breach report, profile
     * dialog, view all tasks, then header menu, and invoke forwards them in exactly that order, so
     * call sites must keep it even though the fields are declared differently.
     */
    public ScreenComposable(NavigationViewModel navigationViewModel, Function0 onStartScanClick, Function0 onAppsScanClick, Function0 onSecuritySectionClick, Function0 onBreachReportClick, Function0 onShowProfileDialog, Function0 onViewAllTasksClick, Function0 onHeaderMenuClick, int changed) {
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
        // updateChangedFlags receives the saved mask with bit 0 forced on: a stored 6 becomes 7,
        // and a stored 1 stays 1.
        LazyScreenKt.LazyScreen(this.$navigationViewModel, this.$onStartScanClick, this.$onAppsScanClick, this.$onSecuritySectionClick, this.$onBreachReportClick, this.$onShowProfileDialog, this.$onViewAllTasksClick, this.$onHeaderMenuClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return d0_2.a;
    }
}

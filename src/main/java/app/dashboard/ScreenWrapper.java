/*
 * Replays DashboardKt.DashboardScreen with a SecurityViewModel, a NavigationViewModel, seven
 * callbacks and a saved changed mask each time Compose calls it with a composer. The flags passed
 * to invoke are unboxed and ignored, so each call repeats the captured arguments, which keeps the
 * screen's inputs fixed for the life of this object.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;

import app.navigation2.NavigationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class ScreenWrapper implements Function2 {
    public final SecurityViewModel $securityViewModel;
    public final NavigationViewModel $navigationViewModel;
    public final Function0 $onShowProfileDialog;
    public final Function0 $onAboutClick;
    public final Function0 $onAppsScanClick;
    public final Function0 $onSecuritySectionClick;
    public final Function0 $onUnscanBreachClick;
    public final Function0 $onUnscanReportClick;
    public final Function0 $onViewAllTasksClick;
    public final int $$changed;
    /**
     * The callbacks arrive as about, apps scan, security section, unscan breach, profile dialog,
     * unscan report, then view all tasks, and invoke forwards them in that order; reordering
     * arguments at a call site would route clicks to the wrong handler.
     */
    public ScreenWrapper(SecurityViewModel securityViewModel, NavigationViewModel navigationViewModel, Function0 onAboutClick, Function0 onAppsScanClick, Function0 onSecuritySectionClick, Function0 onUnscanBreachClick, Function0 onShowProfileDialog, Function0 onUnscanReportClick, Function0 onViewAllTasksClick, int changed) {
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
        // Only the stored mask feeds the flags, with bit 0 forced on: a stored 0 becomes 1, a
        // stored 8 becomes 9.
        DashboardKt.DashboardScreen(this.$securityViewModel, this.$navigationViewModel, this.$onAboutClick, this.$onAppsScanClick, this.$onSecuritySectionClick, this.$onUnscanBreachClick, this.$onShowProfileDialog, this.$onUnscanReportClick, this.$onViewAllTasksClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return d0_2.a;
    }
}

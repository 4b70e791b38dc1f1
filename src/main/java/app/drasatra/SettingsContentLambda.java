/*
 * Composable content lambda that captures the settings screen's four flags and eight callbacks.
 * When composed, it hands them all to SettingsScreen.render. The Composer comes in as the first
 * argument, and render is called with the same values on every recomposition.
 */
package app.drasatra;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import settings.SettingsScreen;

public final class SettingsContentLambda implements Function2 {
    public final boolean $canClearAll;
    public final Function0 $onClearAll;
    public final Function0 $onExport;
    public final Function0 $onImport;
    public final boolean $showDialog;
    public final Function0 $onBack;
    public final Function0 $onSave;
    public final boolean $isBreachFeatureEnabled;
    public final Function0 $onFeatureToggled;
    public final Function0 $onClearAllCache;
    public final boolean $isCachePermissionGranted;
    public final Function0 $onCheckNow;

    /**
     * The constructor's parameter order differs from the field declaration order. Callers must
     * pass values in this parameter order, because several parameters share the types boolean and
     * Function0.
     */
    public SettingsContentLambda(boolean showDialog, Function0 onBack, Function0 onSave, boolean isBreachFeatureEnabled, Function0 onFeatureToggled, Function0 onClearAllCache, boolean isCachePermissionGranted, Function0 onCheckNow, Function0 onClearAll, boolean canClearAll, Function0 onExport, Function0 onImport, int eventPage) {
        this.$showDialog = showDialog;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$isBreachFeatureEnabled = isBreachFeatureEnabled;
        this.$onFeatureToggled = onFeatureToggled;
        this.$onClearAllCache = onClearAllCache;
        this.$isCachePermissionGranted = isCachePermissionGranted;
        this.$onCheckNow = onCheckNow;
        this.$onClearAll = onClearAll;
        this.$canClearAll = canClearAll;
        this.$onExport = onExport;
        this.$onImport = onImport;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed-flags value passed on to render is computed from a fixed constant, not from
        // the caller's flags.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12804529);
        Function0 zeroArgAction = this.$onExport;
        Function0 zeroArgAction2 = this.$onImport;
        // render takes the twelve values in exactly this order, then the composer and the flags.
        // Swapping two Function0 arguments would still compile but would wire the wrong callback
        // to a control.
        SettingsScreen.render(this.$showDialog, this.$onBack, this.$onSave, this.$isBreachFeatureEnabled, this.$onFeatureToggled, this.$onClearAllCache, this.$isCachePermissionGranted, this.$onCheckNow, this.$onClearAll, this.$canClearAll, zeroArgAction, zeroArgAction2, p0, i);
        return Unit.INSTANCE;
    }
}

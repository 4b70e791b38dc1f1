package app.breach;

import androidx.compose.runtime.Composer;

import app.util2.AppUtils;

import bp.a_2;
import bp.p_2;

import breach.EmailWithBreaches;

import no.d0_2;

/**
 * Re-invokes ScanResultItem with the captured arguments and the composer it is given.
 */
public final class ComposableContent implements p_2 {
    public final EmailWithBreaches $emailInfo;
    public final a_2 $onToggle;
    public final boolean $isExpanded;
    public final int $$changed;
    public final int $$default;
    public ComposableContent(EmailWithBreaches emailWithBreaches, a_2 onToggle, boolean isExpanded, int changed, int defaults) {
        this.$emailInfo = emailWithBreaches;
        this.$onToggle = onToggle;
        this.$isExpanded = isExpanded;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Low bit forced on: a captured $$changed of 6 is passed on as 7.
        AppUtils.ScanResultItem(this.$emailInfo, this.$onToggle, this.$isExpanded, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return d0_2.a;
    }
}

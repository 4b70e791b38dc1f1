/*
 * Replays AppUtils.ScanResultItem with the captured email entry, toggle callback, expansion flag
 * and both masks each time Compose calls it with a composer. The changed number it is called with
 * is unboxed and dropped, so the saved masks decide the flags passed on.
 */
package app.breach;

import androidx.compose.runtime.Composer;

import app.util2.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import breach.EmailWithBreaches;

import no.d0_2;

public final class ComposableContent implements Function2 {
    public final EmailWithBreaches $emailInfo;
    public final Function0 $onToggle;
    public final boolean $isExpanded;
    public final int $$changed;
    public final int $$default;
    public ComposableContent(EmailWithBreaches emailWithBreaches, Function0 onToggle, boolean isExpanded, int changed, int defaults) {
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
        // OR-ing 1 into the saved changed mask before updateChangedFlags forces its low bit on,
        // e.g. 4 becomes 5 while 5 stays 5; the defaults mask goes through as stored.
        AppUtils.ScanResultItem(this.$emailInfo, this.$onToggle, this.$isExpanded, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return d0_2.a;
    }
}

/*
 * Keeps the arguments of ScanSummaryKt.ScanStatistics so it can be called again when its recompose
 * scope restarts. It reuses the stored values with the supplied composer.
 */
package app.scan4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import no.d0_2;

/* Composable lambda (recomposition scope block). */
public final class IndexedContentLambda implements Function2 {
    public IndexedContentLambda(int start, int count, long seed, androidx.compose.ui.Modifier icon, int flags, int extra) {
        this.start = start;
        this.count = count;
        this.seed = seed;
        this.icon = icon;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Bit 1 is always set before updating, so stored flags of 6 reach updateChangedFlags as 7.
        // The changed argument is not consulted.
        int currentFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.ui.Modifier icon = this.icon;
        // extra goes to the call unchanged as its final argument.
        ScanSummaryKt.ScanStatistics(this.start, this.count, this.seed, icon, composer2, currentFlags, this.extra);
        return d0_2.a;
    }

    public final int start;
    public final int count;
    public final long seed;
    public final androidx.compose.ui.Modifier icon;
    public final int flags;
    public final int extra;
}

/*
 * A Compose restart block that keeps the four arguments of ScanSummaryKt.ScanSummary and calls it
 * again with the composer supplied at invocation.
 */
package app.scan4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.scan3.ScanState;

import kotlin.jvm.functions.Function2;

import java.util.List;

import no.d0_2;

public final class ContentLambda implements Function2 {
    public final ScanState header;
    public final List items;
    public final long sizeLimit;
    public final String title;

    public ContentLambda(ScanState header, List items, long sizeLimit, String title, int mask) {
        this.header = header;
        this.items = items;
        this.sizeLimit = sizeLimit;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int flags = 1;
        // The changed argument is not read; the flags passed on always come from
        // updateChangedFlags(1).
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags);
        long sizeLimit = this.sizeLimit;
        String title = this.title;
        ScanSummaryKt.ScanSummary(header, items, sizeLimit, title, composer2, changed2);
        return d0_2.a;
    }
}

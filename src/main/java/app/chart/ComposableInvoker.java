/*
 * Wraps a chart-drawing call as a two-argument function that a Compose composer can run. The
 * constructor stores the scan state, modifier, four paddings, grid size and timestamp. Each time
 * invoke runs, it passes those stored values, the composer it receives, and a freshly computed
 * changed mask to CoroutineUtils.chartContent. The constructor's last argument is not stored, and
 * invoke ignores its second argument.
 */
package app.chart;

import androidx.compose.runtime.Composer;

import app.scan3.ScanState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import shared.CoroutineUtils;
import ui.Modifier;

public final class ComposableInvoker implements Function2 {
    public final ScanState content;
    public final Modifier modifier;
    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final float bottomPadding;
    public final int columns;
    public final int rows;
    public final long timestamp;

    public ComposableInvoker(ScanState content, Modifier modifier, float startPadding, float topPadding,
                             float endPadding, float bottomPadding, int columns, int rows, long timestamp,
                             int changed) {
        this.content = content;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
        this.columns = columns;
        this.rows = rows;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The mask is always derived from the constant 1, not from the constructor's changed
        // argument, so every call hands chartContent the same flags.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CoroutineUtils.chartContent(
                this.content,
                this.modifier,
                this.startPadding,
                this.topPadding,
                this.endPadding,
                this.bottomPadding,
                this.columns,
                this.rows,
                this.timestamp,
                composer,
                changedFlags);
        // The drawing happens only as a side effect; Unit is returned because Function2 has to
        // return an object.
        return Unit.INSTANCE;
    }
}

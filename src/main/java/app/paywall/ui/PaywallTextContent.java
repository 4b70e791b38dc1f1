/*
 * Captures the arguments of one IconComposables.icon call and replays them when invoked with a
 * composer and an Integer. The Integer is checked to be non-null but otherwise unused.
 */
package app.paywall.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util5.IconComposables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import vectors.VectorIcon;

// Paywall text content shim.
public final class PaywallTextContent implements Function2 {
    /**
     * Despite its name, it holds the VectorIcon passed as icon's first argument.
     */
    public final VectorIcon modifier;
    public final String text;
    public final long color;
    public final long backgroundColor;
    public final int maxLines;
    public final int overflow;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameters map in order: type to text, j to color, j2 to backgroundColor, and i to maxLines.
     */
    public PaywallTextContent(VectorIcon modifier, String type, long j, long j2, int i, int overflow, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.text = type;
        this.color = j;
        this.backgroundColor = j2;
        this.maxLines = i;
        this.overflow = overflow;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        Composer bits = (Composer) composer;
        ((Integer) changedBits).getClass();
        // changedBits gets its low bit forced on, so 48 is passed as updateChangedFlags(49);
        // defaultBits passes through untouched.
        IconComposables.icon(modifier, text, color, backgroundColor, maxLines, overflow, bits, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}

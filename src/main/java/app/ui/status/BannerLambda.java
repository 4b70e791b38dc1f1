/*
 * Re-invokes the Preconditions2.Banner composable with arguments captured at construction. It does
 * so as a two-argument function that is called with a Composer and an Integer. invoke ignores the
 * value of the Integer and derives the changed flags from the captured flags instead.
 */
package app.ui.status;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import no.d0_2;

import app.util5.Preconditions2;

public final class BannerLambda implements Function2 {
    public final String label;
    public final Function0            callback;
    public final o_2               style;
    public final long             startColor;
    public final long             endColor;
    public final int                           flags;

    public BannerLambda(String label, Function0 callback, o_2 style, long startColor, long endColor, int flags) {
        this.label = label;
        this.callback = callback;
        this.style = style;
        this.startColor = startColor;
        this.endColor = endColor;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags adjusts them for Banner.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long startColor = this.startColor;
        long endColor = this.endColor;
        Preconditions2.Banner(this.label, this.callback, this.style, startColor, endColor, $composer, $changed);
        return d0_2.a;
    }
}

package app.ui.status;

import androidx.compose.runtime.Composer;

import bp.a_2;
import bp.p_2;

import androidx.compose.ui.Modifier;

import no.d0_2;

import app.util5.Preconditions2;

public final class BannerLambda implements p_2 {
    public final String label;
    public final a_2            callback;
    public final o_2               style;
    public final long             startColor;
    public final long             endColor;
    public final int                           flags;

    public BannerLambda(String label, a_2 callback, o_2 style, long startColor, long endColor, int flags) {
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
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long startColor = this.startColor;
        long endColor = this.endColor;
        Preconditions2.Banner(this.label, this.callback, this.style, startColor, endColor, $composer, $changed);
        return d0_2.a;
    }
}

/*
 * Holds the arguments for a two-string composable and replays them on invoke: label, subtitle and
 * modifier go to PermissionComposablesKt.TitleWithDescription when kind is 0 and to
 * PaywallUi.FeatureRow for any other kind.
 */
package app.security.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.paywall.PaywallUi;
import no.d0_2;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String label;
    public final String subtitle;
    public final p_2 modifier;

    public LabelContent(String label, String subtitle, p_2 modifier, int i, int kind) {
        this.kind = kind;
        this.label = label;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0: {
                // Both branches pass flags derived from 1, not the caller's Integer, so the callee
                // never sees the caller's bits.
                int v = RecomposeScopeImplKt.updateChangedFlags(1);
                PermissionComposablesKt.TitleWithDescription(this.label, this.subtitle, this.modifier, composer, v);
                return d0_2.a;
            }
            default: {
                int v = RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallUi.FeatureRow(this.label, this.subtitle, this.modifier, composer, v);
                return d0_2.a;
            }
        }
    }
}

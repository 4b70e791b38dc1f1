/*
 * Function2 that renders one composable with a stored callback: kind 0 calls
 * LazyKt.TermsOfUseScreen, and any other kind calls AppHeaderKt.AppHeader. Both branches pass
 * updateChangedFlags(1) as the changed value instead of caller flags, and the Integer argument is
 * only unboxed.
 */
package app.ui.style;

import androidx.compose.runtime.Composer;

import app.dashboard2.AppHeaderKt;

import app.lazy.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class StyleContentBlock implements Function2 {

    public final int kind;
    public final Function0 callback;

    public StyleContentBlock(int count, int type, Function0 callback) {
        this.kind = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                LazyKt.TermsOfUseScreen(callback, composer, changed);
                return d0_2.a;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AppHeaderKt.AppHeader(callback, composer, changed);
                return d0_2.a;
            }
        }
    }
}

/*
 * Function2 that calls one of two composables with the stored ComposeHost and key: kind 0 runs
 * BreachScreens.BreachNavHost, and any other kind runs ComposeUtils.HostScreen.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import app.dispatch2.ComposeHost;

import app.util3.ComposeUtils;

import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class ThemeContentBlock implements Function2 {

    public final int kind;
    public final ComposeHost state;
    public final long key;

    public ThemeContentBlock(ComposeHost state, long key, int count, int type) {
        this.kind = type;
        this.state = state;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is only unboxed; both branches pass updateChangedFlags(1) as the
        // changed value rather than any caller flags.
        switch (this.kind) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BreachScreens.BreachNavHost(state, key, composer, changed);
                return d0_2.a;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.HostScreen(state, key, composer, changed);
                return d0_2.a;
            }
        }
    }
}

/*
 * Composable lambda whose kind decides what to draw from the single payload. Kind 0 shows payload
 * as text, kind 1 passes it to AppHeader as its Function0, and any other kind treats it as the
 * MainActivity and builds the root content. In that last case an f0_2 value from y1_2.E is held as
 * navController and handed, together with the activity, to ContentComposer inside ThemeBackground.
 * Each branch first checks the low two bits of the changed mask and x(), and returns early through
 * N().
 */
package app.onboarding;

import android.content.Context;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.dashboard2.AppHeaderKt;
import app.startup2.ContentComposer;
import app.theme2.ThemeBackground;

import ee.evralor.security.MainActivity;

import g2.z0_2;

import java.util.Arrays;

import app.dispatch2.f0_2;
import app.dispatch2.u0_2;
import app.dispatch2.y_2;

import no.d0_2;

import qf.y1_2;

import r0.b7_2;

public final class MainScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind: a String for 0, a Function0 for 1 and a MainActivity
     * otherwise. A mismatch fails with ClassCastException inside invoke.
     */
    public final Object payload;

    public MainScreenContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = d0_2.a;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                        if (composerImpl.x()) {
                            composerImpl.N();
                            return unit;
                        }
                    }
                    b3.k_2 alignment = new b3.k_2(3);
                    b7_2.b((String) payload, null, 0L, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, composer, 0, 0, 130558);
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((3 & ((Number) changedArg).intValue()) == 2) {
                        androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                        if (composerImpl.x()) {
                            composerImpl.N();
                            return unit;
                        }
                    }
                    AppHeaderKt.AppHeader((kotlin.jvm.functions.Function0) payload, composer, 0);
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((3 & ((Number) changedArg).intValue()) == 2) {
                        androidx.compose.runtime.s_2 skipComposer = (androidx.compose.runtime.s_2) composer;
                        if (skipComposer.x()) {
                            skipComposer.N();
                            return unit;
                        }
                    }
                    u0_2[] navigators = new u0_2[0];
                    StaticProvidableCompositionLocal contextLocal = z0_2.b_3;
                    androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                    // Reads the Context provided through z0_2.b_3 at this point in the
                    // composition. Both the restore function and the remembered factory close over
                    // it.
                    Context context = (Context) composerImpl.k(contextLocal);
                    Object[] inputs = Arrays.copyOf(navigators, 0);
                    n7.r_2 saverSource = n7.r_2.d;
                    androidx.compose.foundation.lazy.layout.u_2 restore = new androidx.compose.foundation.lazy.layout.u_2(27,
                            context);
                    k0.u_2 defaultSaver = d1.n_2.a;
                    // Built from n7.r_2.d and the Context-holding restore function, then passed
                    // with the empty inputs array and the remembered factory to y1_2.E.
                    k0.u_2 saver = new k0.u_2(saverSource, 10, restore);
                    // A new factory y_2(1, context) is created and stored through e0 only when
                    // i(context) returns true or H() returns androidx.compose.runtime.l.a.
                    // Otherwise the value from H() is reused.
                    boolean contextChanged = composerImpl.i(context);
                    Object remembered = composerImpl.H();
                    if (contextChanged || remembered == androidx.compose.runtime.l.a) {
                        remembered = new y_2(1, context);
                        composerImpl.e0(remembered);
                    }
                    // Navigation controller that survives configuration changes
                    f0_2 navController = (f0_2) y1_2.E(inputs, saver, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0, 4);
                    // ThemeBackground is called with false and 48, and its content lambda is given
                    // both the activity and the controller.
                    ThemeBackground.ThemeBackground(false, b1.j_2.d(-1446989973, new ContentComposer((MainActivity) payload, navController), composer), composer, 48);
                    return unit;
                }
        }
    }
}

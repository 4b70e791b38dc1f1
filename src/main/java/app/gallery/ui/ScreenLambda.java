/*
 * Three composable content lambdas over one captured state, chosen by kind, each emitting nothing
 * and calling N() when the low two bits of changed are 2 and x() is true. Kind 0 emits e5_2.a with
 * a remembered StateResetAction; kind 1 emits a viewinterop a_2.b call with a remembered
 * SwitchLambda factory and a FillElement modifier, then a TrackedIconButton with its own
 * remembered StateResetAction over the same state; other kinds pass the state to
 * AppUtils.ItemPagerHost.
 */
package app.gallery.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.s_2;

import app.helpers.AppUtils;
import app.scan3.StateResetAction;
import app.security.ui.SwitchLambda;
import app.util5.ErrorReporter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import no.d0_2;

import r0.e5_2;
import r0.g6_2;

/**
 * Composable content lambdas built over a single captured state object.
 */
public final class ScreenLambda implements Function2 {

    public final int kind;
    public final Object state;

    public ScreenLambda(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The type of state depends on kind. It must be an MutableState for kinds 0 and 1 and a g6_2 for
        // any other kind, or the cast throws.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((s_2) composer).x()) {
                    s_2 composerImpl = ((s_2) composer);
                    composerImpl.T(1443874288);
                    Object remembered = composerImpl.H();
                    if (remembered == androidx.compose.runtime.l.a) {
                        // Remembered with no keys, so the action keeps the state captured at first
                        // composition even if a new ScreenLambda with another state is composed at
                        // this position.
                        remembered = new StateResetAction((MutableState) state, 4);
                        composerImpl.e0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composerImpl.p(false);
                    // PlayerMenuLambdas.lambdaB is the content slot; the action is the only other
                    // non-default argument.
                    e5_2.a(action, null, false, null, null, null, null, PlayerMenuLambdas.lambdaB, composer, 805306374, 510);
                } else {
                    ((s_2) composer).N();
                }
                return d0_2.a;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((s_2) composer).x()) {
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.c;
                    s_2 composerImpl = ((s_2) composer);
                    composerImpl.T(-1679139825);
                    Object remembered = composerImpl.H();
                    if (remembered == androidx.compose.runtime.l.a) {
                        // The factory is stored once and reused on every recomposition, so the
                        // callee always gets the same Function1 object.
                        remembered = new SwitchLambda(13);
                        composerImpl.e0(remembered);
                    }
                    Function1 factory = (Function1) remembered;
                    composerImpl.p(false);
                    // The factory and the FillElement from layout c_2.c are the only arguments
                    // given; the rest come from the callee via flags 54 and mask 4.
                    androidx.compose.ui.viewinterop.a_2.b(factory, fillModifier, null, composer, 54, 4);
                    float padding = 8;
                    // Built inside out: layout a_2.h with 8 on the empty Modifier, then foundation
                    // a_2.a with a q_2 value at 0.5f and the e_2.a(12) shape, then layout a_2.h
                    // with 8 again; the step order decides how the two a_2.h calls sit around
                    // a_2.a.
                    androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.h(androidx.compose.ui.Modifier.Companion, padding), n1.q_2.b(n1.q_2.b, 0.5f), h0.e_2.a(12)), padding);
                    s_2 buttonComposer = ((s_2) composer);
                    buttonComposer.T(-1679128348);
                    Object rememberedClose = buttonComposer.H();
                    if (rememberedClose == androidx.compose.runtime.l.a) {
                        // Like kind 0 this is remembered with no keys, but built with 6 instead of
                        // 4, and it sits in a separate remembered slot from the factory.
                        rememberedClose = new StateResetAction((MutableState) state, 6);
                        buttonComposer.e0(rememberedClose);
                    }
                    Function0 closeAction = (Function0) rememberedClose;
                    buttonComposer.p(false);
                    // Receives the close action, the modifier built above, a fixed label string
                    // and PlayerBannerLambdas.lambdaB as content.
                    ErrorReporter.TrackedIconButton(closeAction, buttonModifier, false, null, "CloseTermsButton - UpdatedTosScreen", PlayerBannerLambdas.lambdaB, composer, 221190, 12);
                } else {
                    ((s_2) composer).N();
                }
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((s_2) composer).x()) {
                    AppUtils.ItemPagerHost((g6_2) state, null, null, composer, 6);
                } else {
                    ((s_2) composer).N();
                }
                return d0_2.a;
            }
        }
    }
}

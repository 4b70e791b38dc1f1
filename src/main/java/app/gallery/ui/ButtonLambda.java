/*
 * Two composable content lambdas chosen by kind, each taking a Composer and a changed-flags
 * integer. Kind 0 emits e5_2.a with a remembered ResetAndInvokeAction over the click callback and
 * state; any other kind emits e5_2.c with a shape from e_2.a(12), values read from the e1_2.a
 * composition local, and a nested TermsOfServiceContent over the same callback and state.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.s_2;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.ResetAndInvokeAction;

import b1.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import h0.d_2;
import h0.e_2;

import no.d0_2;

import r0.c1_2;
import r0.e1_2;
import r0.e5_2;

/**
 * Composable content lambdas built over a click action and a state holder.
 */
public final class ButtonLambda implements Function2 {

    public final int kind;
    public final Function0 onClick;
    public final MutableState state;

    public ButtonLambda(Function0 onClick, MutableState state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // When the low two bits of changed equal 2 and x() returns true, nothing is
                // emitted and N() is called instead; any other flag value always emits the
                // content.
                if ((changed & 3) != 2 || !((s_2) composer).x()) {
                    s_2 composerImpl = ((s_2) composer);
                    composerImpl.T(1443862941);
                    // Only onClick is checked with g; state is not, so a later instance with the
                    // same onClick but another state keeps the earlier action.
                    boolean invalid = composerImpl.g(onClick);
                    Object remembered = composerImpl.H();
                    if (invalid || remembered == androidx.compose.runtime.l.a) {
                        // The action is built once per invalidation and stored with e0, so
                        // recompositions without an onClick change reuse the same object.
                        remembered = new ResetAndInvokeAction(onClick, state, 8);
                        composerImpl.e0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composerImpl.p(false);
                    e5_2.a(action, null, false, null, null, null, null, PlayerMenuLambdas.lambdaA, composer, 805306368, 510);
                } else {
                    ((s_2) composer).N();
                }
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !((s_2) composer).x()) {
                    d_2 shape = e_2.a(12);
                    StaticProvidableCompositionLocal colorSchemeLocal = e1_2.a;
                    // The two e5_2.i arguments both come from the same c1_2 looked up through
                    // e1_2.a, read as separate k calls.
                    e5_2.c(null, shape,
                            e5_2.i(((c1_2) ((s_2) composer).k(colorSchemeLocal)).n, ((c1_2) ((s_2) composer).k(colorSchemeLocal)).a, composer, 0, 12),
                            e5_2.j(63, 0.0F),
                            j_2.d(-135654752, new TermsOfServiceContent(onClick, state), composer), composer, 196608, 17);
                } else {
                    ((s_2) composer).N();
                }
                return d0_2.a;
            }
        }
    }
}

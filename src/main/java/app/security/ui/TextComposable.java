/*
 * Shows the stored text, with kind choosing the form. Kind 0 passes a modifier built by a_2.h with
 * 8. Kind 1 builds a style from field b of the value read from w7_2.a, with n1.q_2.e. Any other
 * kind uses defaults. Each branch first checks whether it may skip emitting, as in ComposeSlots.
 */
package app.security.ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import q2.z0_2;

import r0.b7_2;
import r0.v7_2;
import r0.w7_2;

public final class TextComposable implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final int kind;

    /**
     * The text comes first and kind second, the reverse of the field assignment order.
     */
    public TextComposable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                // Skips when the arguments are unchanged and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.ui.Modifier.Companion, 8);
                    b7_2.b(this.text, modifier, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 48, 0, 131068);
                }
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                // Example: changed 2 gives 2 & 3 = 2, so the branch may skip if x() agrees.
                // Changed 3 gives 3, and the text is always emitted.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    StaticProvidableCompositionLocal key = w7_2.a;
                    // The style is rebuilt on every run that is not skipped, from the value the
                    // composer holds for w7_2.a at that moment.
                    z0_2 textStyle = z0_2.a(((v7_2) ((androidx.compose.runtime.s_2) composer).k(key)).b, n1.q_2.e, 0L, null, null, 0L, 0L, null, 16777214);
                    // Unlike kind 0, no modifier is passed here, only the derived style in the
                    // slot before the composer.
                    b7_2.b(this.text, null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, textStyle, composer, 0, 0, 65534);
                }
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                androidx.compose.runtime.s_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    // Any kind other than 0 or 1 shows the text with every optional argument left
                    // at its default.
                    b7_2.b(this.text, null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                break;
            }
        }
        return no.d0_2.a;
    }
}

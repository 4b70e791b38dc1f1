/*
 * Wraps a StatusCardView.StatusCard call as a two-argument function that takes a Composer and an
 * Integer. This lets the call be replayed with the six values and the flags captured by the
 * constructor. The incoming Integer is unboxed but unused, and the changed flags come from the
 * captured flags.
 */
package app.ui.status;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class InputLambda implements Function2 {
    public final String text;
    public final po.c_2          value;
    public final String     hint;
    public final boolean                    enabled;
    public final Function0          onValueChange;
    public final androidx.compose.ui.Modifier          options;
    public final int                       flags;

    public InputLambda(String text, po.c_2 value, String hint, boolean enabled, Function0 onValueChange, androidx.compose.ui.Modifier options, int flags) {
        this.text = text;
        this.value = value;
        this.hint = hint;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // ORing in 1 before updateChangedFlags sets bit 0 whatever flags was captured as. The
        // result becomes the changed argument of StatusCard.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StatusCardView.StatusCard(
                text,
                value,
                hint,
                enabled,
                onValueChange,
                options,
                $composer,
                $changed
        );
        return d0_2.a;
    }
}

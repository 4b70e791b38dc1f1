package app.ui.status;

import androidx.compose.runtime.Composer;

import bp.a_2;
import bp.p_2;

import no.d0_2;

public final class InputLambda implements p_2 {
    public final String text;
    public final po.c_2          value;
    public final String     hint;
    public final boolean                    enabled;
    public final a_2          onValueChange;
    public final androidx.compose.ui.Modifier          options;
    public final int                       flags;

    public InputLambda(String text, po.c_2 value, String hint, boolean enabled, a_2 onValueChange, androidx.compose.ui.Modifier options, int flags) {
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

/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The constructor used fixes kind: the String constructor sets 0 and
 * leads to PermissionComposablesKt.OptionalPermissionHeader, while the constructor taking a
 * Function0 content sets 1 and leads to ImagePreviewComponents.DeleteConfirmationDialog.
 */
package app.security.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.gallery.ui.ImagePreviewComponents;
import kotlin.jvm.functions.Function0;
import no.d0_2;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Typed as Object because it holds a String for kind 0 and a Function0 for kind 1; the casts
     * in invoke rely on kind matching what that constructor stored.
     */
    public final Object content;
    public final boolean enabled;
    public final Function0 action;
    public final p_2 modifier;

    public ButtonContent(int i, Function0 action, p_2 modifier, String text, boolean enabled) {
        this.kind = 0;
        this.content = text;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
    }

    public ButtonContent(Function0 action, p_2 modifier, Function0 content, boolean enabled, int i) {
        this.kind = 1;
        this.action = action;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The callee gets changed flags built from 1 rather than the caller's Integer.
                int v = RecomposeScopeImplKt.updateChangedFlags(1);
                PermissionComposablesKt.OptionalPermissionHeader((String) this.content, this.enabled, this.action, this.modifier, composer, v);
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int v = RecomposeScopeImplKt.updateChangedFlags(1);
                ImagePreviewComponents.DeleteConfirmationDialog(this.action, this.modifier, (Function0) this.content, this.enabled, composer, v);
                return d0_2.a;
            }
        }
    }
}

/*
 * Keeps every argument of PermissionsScreen so the Compose runtime can run it again with a new
 * composer. flagsA goes through updateChangedFlags with its lowest bit forced on, and flagsB is
 * passed through unchanged.
 */
package app.security.ui;

import app.scan.flow.NetworkSecurityViewModel;

import java.util.List;
import java.util.Map;

public final class ComposeFunction implements kotlin.jvm.functions.Function2 {

    public final List items;
    public final Map map;
    public final kotlin.jvm.functions.Function1 onAction;
    public final PermissionMode style;
    public final NetworkSecurityViewModel shape;
    public final androidx.compose.ui.Modifier modifier;
    public final int flagsA;
    public final int flagsB;

    public ComposeFunction(List items, Map map, kotlin.jvm.functions.Function1 onAction, PermissionMode style, NetworkSecurityViewModel shape, androidx.compose.ui.Modifier modifier, int flagsA, int flagsB) {
        this.items = items;
        this.map = map;
        this.onAction = onAction;
        this.style = style;
        this.shape = shape;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        int i = this.flagsA;
        // Example: flagsA of 0 becomes 1 and flagsA of 4 becomes 5 before updateChangedFlags. The
        // changed argument of this call plays no part.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
        NetworkSecurityViewModel systemUiController = this.shape;
        androidx.compose.ui.Modifier modifier = this.modifier;
        int v = this.flagsB;
        // The order of arguments must match PermissionsScreen: the changed flags come right after
        // the composer, and flagsB comes last.
        PermissionComposablesKt.PermissionsScreen(this.items, this.map, this.onAction, this.style, systemUiController, modifier, composer, changedFlags, v);
        return no.d0_2.a;
    }
}

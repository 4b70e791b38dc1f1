/*
 * Keeps the arguments of LocationPermissionWarning so the Compose runtime can run it again with a
 * new composer.
 */
package app.security.ui;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    public final boolean visible;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The last parameter is accepted but not stored.
     */
    public ComposeLambda(boolean enabled, boolean visible, androidx.compose.ui.Modifier modifier, int i) {
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // A constant 1 is passed instead of stored flags, so every rerun reports the same changed
        // flags whatever changed holds.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        boolean visible = this.visible;
        androidx.compose.ui.Modifier modifier = this.modifier;
        RtpPermissionScreens.LocationPermissionWarning(this.enabled, visible, modifier, composer, changedFlags);
        return no.d0_2.a;
    }
}

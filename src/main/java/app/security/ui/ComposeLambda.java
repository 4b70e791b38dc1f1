package app.security.ui;

public final class ComposeLambda implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    public final boolean visible;
    public final g1.o_2 modifier;

    /**
     * i is accepted but not stored.
     */
    public ComposeLambda(boolean enabled, boolean visible, g1.o_2 modifier, int i) {
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Integer) changed).intValue();
        // The flags are always 1 passed through b.v, never taken from a field. The incoming
        // changed value is unboxed and then ignored.
        int changedFlags = androidx.compose.runtime.b.v(1);
        boolean visible = this.visible;
        g1.o_2 modifier = this.modifier;
        RtpPermissionScreens.LocationPermissionWarning(this.enabled, visible, modifier, composer, changedFlags);
        return no.d0_2.a;
    }
}

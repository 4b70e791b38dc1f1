/*
 * Keeps every argument of the u1_2.d composable so the Compose runtime can call it again with a
 * new composer. Each call replays the stored issue, flags, callbacks and modifier unchanged.
 */
package app.security.ui;

import app.network.SecurityIssue;

import com.google.android.gms.internal.gtm.u1_2;

public final class ComposeBinder implements kotlin.jvm.functions.Function2 {

    public final SecurityIssue state;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ComposeBinder(SecurityIssue securityIssue, boolean enabled, boolean visible, boolean active, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function1 onConfirm, androidx.compose.ui.Modifier modifier, int flags) {
        this.state = securityIssue;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        int i = this.flags;
        // The lowest bit is forced on before updateChangedFlags. Example: stored flags of 0 become
        // 1, and 6 becomes 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
        // The composer received by this call is passed in, so the content is emitted into
        // whichever composition is currently running.
        u1_2.d(this.state, this.enabled, this.visible, this.active, this.onClick, this.onDismiss, this.onConfirm, this.modifier, composer, changedFlags);
        return no.d0_2.a;
    }
}

/*
 * Renders one of six composable functions with the same two Function0 values, choosing the target
 * by the kind given at construction. Each branch passes the composer and a value from
 * updateChangedFlags, then returns Unit. Kinds 0 to 4 each have their own target, and any other
 * kind goes to ActionPanels.show.
 */
package app.ui.sort;

import androidx.compose.runtime.Composer;

import com.facebook.appevents.o_2;
import com.google.android.gms.internal.gtm.r2_2;
import com.google.android.gms.internal.gtm.u1_2;

import common.ActionScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import panels.ActionPanels;

public final class ContentSwitchLambda implements Function2 {
    public final int kind;
    public final Function0 icon;
    public final Function0 button;

    /**
     * kind selects the render target for the lifetime of the instance. icon and button are passed
     * to every target in that order.
     */
    public ContentSwitchLambda(Function0 icon, Function0 button, int changed, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.button = button;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = kind;
        Composer composer = (Composer) composerArg;
        // The kind chosen at construction selects which composable is rendered.
        switch (currentKind) {
            case 0:
                {
                    // Kind 0 passes 49 and the default passes 55 to updateChangedFlags, while
                    // kinds 1 to 4 pass 1. These constants are fixed in each branch.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                    android.support.v4.media.session.c_2.b(this.icon, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    u1_2.a(this.icon, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ActionScreens.show(this.icon, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    o_2.b(this.icon, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    r2_2.a(this.icon, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
            // Kind 5 and any value outside 0 to 4 land here.
            default:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                    ActionPanels.show(this.icon, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

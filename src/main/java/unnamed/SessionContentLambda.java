/*
 * Restart lambda that replays c_2.a with the captured isLoggedIn flag and the composer passed in.
 * Bit 0 is set on the captured change flags before updateChangedFlags.
 */
package unnamed;

import no.d0_2;

public final class SessionContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final boolean $isLoggedIn;

    public SessionContentLambda(int changed, boolean isLoggedIn) {
        this.$isLoggedIn = isLoggedIn;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        android.support.v4.media.session.c_2.a($isLoggedIn, composer, changed);
        return d0_2.a;
    }
}

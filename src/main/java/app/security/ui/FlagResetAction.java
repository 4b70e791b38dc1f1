/*
 * Writes to two MutableState holders when invoked, with kind choosing which pair of writes
 * happens; in every branch the state write comes before the flag write.
 */
package app.security.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import no.d0_2;

public final class FlagResetAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final MutableState flag;

    public FlagResetAction(MutableState state, MutableState flag, int i) {
        this.kind = i;
        this.state = state;
        this.flag = flag;
    }

    public FlagResetAction(String text, MutableState state, MutableState flag, int i) {
        this.kind = i;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 and any kind other than 1 and 2 (for example 3 or -1) set state to FALSE and
            // flag to TRUE.
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.flag.setValue(Boolean.TRUE);
                return d0_2.a;
            case 1:
                // Kind 1 goes through PermissionComposablesKt.setBooleanState instead of writing
                // state directly; kinds 1 and 2 both end by setting flag to null.
                PermissionComposablesKt.setBooleanState(this.state, false);
                this.flag.setValue(null);
                return d0_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.flag.setValue(null);
                return d0_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                this.flag.setValue(Boolean.TRUE);
                return d0_2.a;
        }
    }
}

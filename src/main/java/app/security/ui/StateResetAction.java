/*
 * Writes one fixed value into a single MutableState when invoked, with kind choosing FALSE, TRUE,
 * null or a toggle of the current value.
 */
package app.security.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import no.d0_2;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 3, 8, 11, 13, 15, 17 and 21 to 27 all write FALSE; the separate case 2
            // and case 8 labels do the same as this group.
            case 0:
            case 1:
            case 3:
            case 11:
            case 13:
            case 15:
            case 17:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                this.state.setValue(Boolean.FALSE);
                return d0_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return d0_2.a;
            // Kinds 4 to 7, 12, 14, 16 and 18 to 20 write TRUE, case 6 included.
            case 4:
            case 5:
            case 7:
            case 12:
            case 14:
            case 16:
            case 18:
            case 19:
            case 20:
                this.state.setValue(Boolean.TRUE);
                return d0_2.a;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return d0_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return d0_2.a;
            // Kinds 9 and 10, like any kind not listed (negative or above 28), store null.
            case 9:
            case 10:
                this.state.setValue(null);
                return d0_2.a;
            case 28:
                // Kind 28 flips the current value, so TRUE becomes FALSE; a null value fails on
                // unboxing and a non-Boolean on the cast, so both throw instead of being replaced.
                MutableState current = this.state;
                current.setValue(Boolean.valueOf(true ^ ((Boolean) current.getValue()).booleanValue()));
                return d0_2.a;
            default:
                this.state.setValue(null);
                return d0_2.a;
        }
    }
}

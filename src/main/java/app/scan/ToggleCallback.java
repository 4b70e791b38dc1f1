/*
 * A one-argument callback chosen by kind that pairs a no-argument action with a MutableState.
 * Kinds 0 and 1 ignore the Boolean argument, run the action and then set the state to false. Any
 * other kind stores the argument in the state before running the action.
 */
package app.scan;

import androidx.compose.runtime.MutableState;

import no.d0_2;

public final class ToggleCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState checkedState;
    public final kotlin.jvm.functions.Function0 onToggle;

    public ToggleCallback(kotlin.jvm.functions.Function0 action, MutableState state, int i) {
        this.kind = i;
        this.onToggle = action;
        this.checkedState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.onToggle.invoke();
                Boolean bool = Boolean.FALSE;
                this.checkedState.setValue(bool);
                return d0_2.a;
            case 1:
                ((Boolean) obj).getClass();
                this.onToggle.invoke();
                this.checkedState.setValue(Boolean.FALSE);
                return d0_2.a;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.checkedState.setValue(Boolean.valueOf(booleanValue));
                this.onToggle.invoke();
                return d0_2.a;
        }
    }
}

package app.onboarding;

import androidx.compose.runtime.MutableState;

import no.d0_2;

/**
 * Wraps a callback so the state is set to false around the call. All kinds except the default
 * clear state before invoking action.
 */
public final class ResetAndInvokeAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;
    public final kotlin.jvm.functions.Function0 action;

    public ResetAndInvokeAction(MutableState state, kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    /**
     * Same fields as the other constructor with the arguments swapped. Both produce identical
     * objects.
     */
    public ResetAndInvokeAction(kotlin.jvm.functions.Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    /**
     * Kinds 0 to 7 behave the same: state becomes false first, so action already sees false.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            case 6:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return d0_2.a;
            // Other kinds invoke action first, so action still sees the previous state value.
            // State is cleared only if action returns normally.
            default:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return d0_2.a;
        }
    }
}

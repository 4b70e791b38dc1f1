/*
 * A no-argument callback that sets state to false, then runs action only when condition returns
 * false. Both switch branches run the same steps, so tag does not change the behavior.
 */
package app.paywall.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Paywall toggle shim.
public final class PaywallToggleAction implements Function0 {
    public final MutableState state;
    public final Function0 condition;
    public final Function0 action;
    public final int tag;

    /**
     * The second and third parameters become condition and action, and kind becomes tag.
     */
    public PaywallToggleAction(MutableState state, Function0 action, Function0 action2, int kind) {
        this.tag = kind;
        this.state = state;
        this.condition = action;
        this.action = action2;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                Boolean v3 = Boolean.FALSE;
                // state is cleared before condition runs, so if condition reads state it sees
                // false.
                this.state.setValue(v3);
                // condition must return a non-null Boolean, or the unboxing throws after state has
                // already been set.
                if (!((Boolean) this.condition.invoke())) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                Boolean v1_1 = Boolean.FALSE;
                this.state.setValue(v1_1);
                if (!((Boolean) this.condition.invoke())) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }

}

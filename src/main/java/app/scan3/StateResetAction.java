/*
 * Action that writes a fixed value, chosen by kind, into one MutableState and returns Unit. Kind 0
 * sets null and kind 1 stores a paywall trigger naming the premium offer card. Kinds 5, 7 and 8
 * set true, while kinds 2, 3, 4, 6, 9 and any other value set false. Kinds 0 and 1 suit a state
 * holding a trigger or null; the rest need a Boolean state.
 */
package app.scan3;

import androidx.compose.runtime.MutableState;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.state.setValue(null);
                return no.d0_2.a;
            case 1:
                {
                    // A new trigger object is built on each call, but it equals any earlier
                    // trigger with the same string.
                    AvPaywallTrigger trigger = new AvPaywallTrigger("PremiumAvOfferCard - Scan Screen");
                    this.state.setValue(trigger);
                    return no.d0_2.a;
                }
            case 2:
                {
                    Boolean flag = Boolean.FALSE;
                    this.state.setValue(flag);
                    return no.d0_2.a;
                }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return no.d0_2.a;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return no.d0_2.a;
            case 5:
                {
                    Boolean flag = Boolean.TRUE;
                    this.state.setValue(flag);
                    return no.d0_2.a;
                }
            case 6:
                {
                    Boolean flag = Boolean.FALSE;
                    this.state.setValue(flag);
                    return no.d0_2.a;
                }
            case 7:
                {
                    Boolean flag = Boolean.TRUE;
                    this.state.setValue(flag);
                    return no.d0_2.a;
                }
            case 8:
                {
                    Boolean flag = Boolean.TRUE;
                    this.state.setValue(flag);
                    return no.d0_2.a;
                }
            case 9:
                {
                    Boolean flag = Boolean.FALSE;
                    this.state.setValue(flag);
                    return no.d0_2.a;
                }
            // Any kind above 9, or any negative kind, also stores false; kind 12, for example,
            // sets the state to false.
            default:
                {
                    Boolean flag = Boolean.FALSE;
                    this.state.setValue(flag);
                    return no.d0_2.a;
                }
        }
    }
}

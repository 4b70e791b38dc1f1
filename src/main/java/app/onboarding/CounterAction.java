/*
 * Callback that writes to a shared integer state: kinds 0, 1 and 2 set it to that same number, and
 * any other kind adds one to it.
 */
package app.onboarding;

import androidx.compose.runtime.MutableIntState;

import no.d0_2;

public final class CounterAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableIntState counter;

    public CounterAction(int kind, MutableIntState counter) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.counter).setIntValue(0);
                return d0_2.a;
            case 1:
                ((MutableIntState) this.counter).setIntValue(1);
                return d0_2.a;
            case 2:
                ((MutableIntState) this.counter).setIntValue(2);
                return d0_2.a;
            default:
                ((MutableIntState) this.counter).setIntValue(((MutableIntState) this.counter).getIntValue() + 1);
                return d0_2.a;
        }
    }
}

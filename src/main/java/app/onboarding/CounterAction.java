package app.onboarding;

import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.l1_2;

import no.d0_2;

/**
 * Step setter for counter: kinds 0, 1 and 2 set that exact step, and any other kind advances by
 * one.
 */
public final class CounterAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final l1_2 counter;

    public CounterAction(int kind, l1_2 counter) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((e3_2) this.counter).i(0);
                return d0_2.a;
            case 1:
                ((e3_2) this.counter).i(1);
                return d0_2.a;
            case 2:
                ((e3_2) this.counter).i(2);
                return d0_2.a;
            // No upper bound is applied, so step 4 becomes 5.
            default:
                ((e3_2) this.counter).i(((e3_2) this.counter).f() + 1);
                return d0_2.a;
        }
    }
}

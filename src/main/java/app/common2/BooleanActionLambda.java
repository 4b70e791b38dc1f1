/*
 * One-argument callback that takes a Boolean but ignores its value. For every variant it invokes
 * the stored action and returns Unit.
 */
package app.common2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanActionLambda implements Function1 {
    public final int variant;
    public final Function0 $action;

    public BooleanActionLambda(int variant, Function0 action) {
        this.variant = variant;
        this.$action = action;
    }

    @Override
    public final Object invoke(Object p0) {
        // The Boolean is still unboxed, so passing null throws a NullPointerException before the
        // action runs.
        int variant = this.variant;
        ((Boolean) p0).booleanValue();
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}

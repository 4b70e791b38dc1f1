/*
 * One-argument callback that takes a Boolean and picks which of two stored zero-argument actions
 * to run. The rule it uses depends on variant.
 */
package app.cache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ConditionalActionLambda implements Function1 {
    public final int variant;
    public final Function0 $onTrue;
    public final Function0 $onFalse;

    public ConditionalActionLambda(Function0 onTrue, Function0 onFalse, int variant) {
        this.variant = variant;
        this.$onTrue = onTrue;
        this.$onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object obj) {
        // With variant 0, exactly one action runs: onTrue for true, onFalse for false. Any other
        // variant runs onTrue first when the flag is true and onTrue is non-null, then runs
        // onFalse in every case.
        int i = this.variant;
        // The argument must be a non-null Boolean; anything else fails with a cast or null-pointer
        // exception.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                bool.booleanValue();
                (bool.booleanValue() ? this.$onTrue : this.$onFalse).invoke();
                return Unit.INSTANCE;
            default:
                if (bool.booleanValue()) {
                    Function0 onTrue = this.$onTrue;
                    if (onTrue != null) {
                        onTrue.invoke();
                    }
                }
                // For example, variant 1 with true runs onTrue and then onFalse. onFalse is not
                // null-checked, so a null here throws.
                this.$onFalse.invoke();
                return Unit.INSTANCE;
        }
    }
}

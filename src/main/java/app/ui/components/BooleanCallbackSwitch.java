/*
 * Passes a Boolean argument to the wrapped callback and returns Unit. All three branches of kind
 * unbox and rebox the value in the same way, so kind does not change what the callback receives. A
 * null or non-Boolean argument throws before the callback runs.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackSwitch implements Function1 {
    public final int kind;
    public final Function1 callback;

    public BooleanCallbackSwitch(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                this.callback.invoke(Boolean.valueOf(((Boolean) o).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.valueOf(((Boolean) o).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.valueOf(((Boolean) o).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}

/*
 * A no-argument action that passes the negation of the stored value to the callback. For example,
 * a stored true sends false. The value is fixed at construction, so repeated calls always send the
 * same result.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanInvoker implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public BooleanInvoker(Function1 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.valueOf(!this.value));
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a zero-argument callback as a Function0 that runs it and returns Unit. Every kind from 0
 * to 16, and any other value, calls the callback once; the kinds differ only in how they handle
 * null.
 */
package app.settings;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeWrapper implements Function0 {
    public final int kind;
    public final Function0 callback;

    /**
     * kind comes first and the callback second. The callback is stored as is and called on every
     * invoke, so a wrapper can fire it repeatedly.
     */
    public InvokeWrapper(int i, Function0 zeroArgAction) {
        this.kind = i;
        this.callback = zeroArgAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                Function0 zeroArgAction = this.callback;
                // Only kind 4 checks for null: with a null callback it just returns Unit, while
                // every other kind throws NullPointerException when invoked.
                if (zeroArgAction != null) {
                    zeroArgAction.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Values above 16 or below 0 reach this branch and behave like the numbered kinds.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}

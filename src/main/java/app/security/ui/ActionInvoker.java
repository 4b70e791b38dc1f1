/*
 * A zero-argument function that calls the stored one-argument action with the stored argument
 * string and returns no.d0_2.a.
 */
package app.security.ui;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 action;
    public final String argument;

    public ActionInvoker(int kind, String argument, kotlin.jvm.functions.Function1 action) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch do the same thing, so kind never changes the behaviour.
        switch (kind) {
            case 0:
                this.action.invoke(this.argument);
                return no.d0_2.a;
            default:
                this.action.invoke(this.argument);
                return no.d0_2.a;
        }
    }
}

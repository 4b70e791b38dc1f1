package app.security.ui;

public final class ActionInvoker implements bp.a_2 {

    public final int kind;
    public final bp.l action;
    public final String argument;

    public ActionInvoker(int kind, String argument, bp.l action) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Both branches call action with argument, so kind makes no difference.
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

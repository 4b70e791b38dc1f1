package app.collections.readonly;

// Continuation wrapper carrying a fixed context.
public final class d0_2 implements so.e_2, uo.d_2 {

    public d0_2(so.e_2 delegate, so.j_2 context) {
        this.a = delegate;
        this.b = context;
    }

    @Override
    public final uo.d_2 d() {
        so.e_2 d = a;
        // This is null when the delegate does not implement uo.d_2.
        return d instanceof uo.d_2 ? (uo.d_2)d : null;
    }

    @Override
    public final void e(Object result) {
        a.e(result);
    }

    @Override
    public final so.j_2 getContext() {
        // The fixed context replaces the delegate's own context, while results still go to the
        // delegate.
        return b;
    }

    public final so.e_2 a;
    public final so.j_2 b;
}

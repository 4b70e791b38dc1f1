package app.collections.readonly;

// Context wrapper that exposes an exception plus backing context.
public final class t_2 implements so.j_2 {

    /**
     * Every context operation goes to b; the cause a is only stored for readers of field a.
     */
    public t_2(Throwable cause, so.j_2 context) {
        this.a = cause;
        this.b = context;
    }

    @Override
    public final so.j_2 h(so.j_2 context) {
        return this.b.h(context);
    }

    @Override
    public final so.j_2 q(so.j_2.b key) {
        return this.b.q(key);
    }

    @Override
    public final Object s(Object initial, bp.p_2 operation) {
        return this.b.s(initial, operation);
    }

    @Override
    public final so.j_2.a_2 w(so.j_2.b key) {
        return this.b.w(key);
    }

    public final Throwable a;
    public final so.j_2 b;
}

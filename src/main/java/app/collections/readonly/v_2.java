package app.collections.readonly;

public final class v_2 implements so.e_2 {
    public static final v_2 a = new v_2();

    public v_2() {
    }

    @Override
    public final so.j_2 getContext() {
        return so.k_2.a;
    }

    /**
     * Results are discarded, and the context is always so.k_2.a.
     */
    @Override
    public final void e(Object result) {
        // No-op.
    }
}

package app.collections.readonly;

// Channel flow that collects straight from its upstream flow.
public final class j_2 extends i_2 {

    public j_2(pp.h_2 flow, mp.b0_2 context, int capacity, op.a_2 onBufferOverflow, int mask) {
        // The mask bits differ from those in c_2.b: 2 selects so.k_2.a, 4 capacity -3, 8 SUSPEND.
        // For example, mask 12 keeps the given context.
        super(
                (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? op.a_2.SUSPEND : onBufferOverflow,
                flow,
                (mask & 2) != 0 ? so.k_2.a : context
        );
    }

    public j_2(int capacity, op.a_2 onBufferOverflow, pp.h_2 flow, so.j_2 context) {
        super(capacity, onBufferOverflow, flow, context);
    }

    @Override
    public final g_2 e(so.j_2 context, int capacity, op.a_2 onBufferOverflow) {
        // Copies keep the same upstream flow d and change only the settings.
        return new j_2(capacity, onBufferOverflow, d, context);
    }

    @Override
    public final pp.h_2 h() {
        return d;
    }

    @Override
    public final Object j(pp.i_2 collector, so.e_2 c) {
        // A suspension marker passes through; otherwise d0_2.a is returned.
        Object result = d.a(collector, c);
        return result == to.a_2.COROUTINE_SUSPENDED ? result : no.d0_2.a;
    }
}

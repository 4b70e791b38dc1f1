package app.collections.readonly;

/* Continuation that stores the result and re-invokes the state machine. */
public final class l extends uo.c_2 {
    public l(i0.u_2 stateFn, kotlin.coroutines.Continuation c) {
        super(c);
        this.g = stateFn;
    }

    @Override
    public final Object k(Object value) {
        this.f = value;
        // The sign bit of h marks a resumed call before g.b is re-entered with a null argument.
        this.h |= Integer.MIN_VALUE;
        return g.b(null, this);
    }

    public final i0.u_2 g;
    public i0.u_2 d;
    public Object e;
    public Object f;
    public int h;
}

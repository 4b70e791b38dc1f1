package app.collections.readonly;

/* Continuation that stores the result and re-invokes the state machine. */
public final class p_2 extends uo.c_2 {
    public p_2(q_2 owner, kotlin.coroutines.Continuation c) {
        super(c);
        this.e = owner;
    }

    @Override
    public final Object k(Object o) {
        this.d = o;
        // The sign bit of f marks a resumed call before e.b is re-entered.
        f |= Integer.MIN_VALUE;
        return e.b(null, this);
    }

    public final q_2 e;
    public Object d;
    public int f;
}

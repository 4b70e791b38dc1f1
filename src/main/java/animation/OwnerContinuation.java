/*
 * Resumption object for the suspending f1_2.o; its fields keep the resumed result and the state
 * label between suspensions.
 */
package animation;

/**
 * Continuation for the suspending {@code f1_2.o} call.
 */
public final class OwnerContinuation extends uo.c_2 {

    public final f1_2 owner;
    public Object result;
    public int label;
    public f1_2 cached;
    public Object pending;

    public OwnerContinuation(f1_2 owner, uo.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering f1_2.o with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return f1_2.o(owner, this);
    }
}

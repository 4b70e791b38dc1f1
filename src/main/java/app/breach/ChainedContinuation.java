/*
 * Resumes BreachCheckViewModel.findCheckByEmail: k writes the incoming result into L$0, the same
 * slot used for a saved object, sets label's sign bit and re-enters the method with null.
 */
package app.breach;

import uo.c_2;

public final class ChainedContinuation extends c_2 {
    public Object L$0;
    public String L$1;
    public int label;
    public final BreachCheckViewModel this$0;
    public ChainedContinuation(BreachCheckViewModel breachCheckViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = breachCheckViewModel;
    }

    @Override
    public final Object k(Object result) {
        this.L$0 = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findCheckByEmail(null, this);
    }
}

/*
 * Holds the continuation state for BreachViewModel.addEmail: k stores the resumed value and
 * re-enters addEmail with itself, passing null as the email.
 */
package app.breach.ui;

import uo.c_2;

/**
 * Continuation for {@link BreachViewModel#addEmail}.
 */
public final class ContinuationWrapper extends c_2 {
    public final BreachViewModel owner;
    /** Result passed on resume. */
    public Object result;
    public int resumeLabel;

    public ContinuationWrapper(BreachViewModel owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Sets only the top bit of resumeLabel and leaves the lower bits as they were.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.addEmail(null, this);
    }
}

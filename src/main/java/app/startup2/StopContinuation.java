/*
 * Continuation state that, on resume, stores the result, sets the top bit of label, and calls
 * MainActivity.runParallelTasks again with itself.
 */
package app.startup2;

import ee.evralor.security.MainActivity;

/**
 * Continuation state for MainActivity.runParallelTasks.
 */
public final class StopContinuation extends uo.c_2 {
    public final MainActivity activity;
    public MainActivity activityRef;

    public StopContinuation(MainActivity activity, uo.c_2 completion) {
        super(completion);
        this.activity = activity;
    }

    public Object result;
    public int label;

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.runParallelTasks(activity, this);
    }
}

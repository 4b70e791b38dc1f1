/*
 * Holds the state of one suspended MainActivity.fetchFcmToken call. result receives the value the
 * call resumes with and label its resume point, and invokeSuspend re-enters fetchFcmToken with
 * this same object so the call continues where it stopped.
 */
package app.startup2;

import ee.evralor.security.MainActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
    public Object result;

    public final  MainActivity activity;
    public int label;

    public ActivityContinuation(MainActivity mainActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Sign bit marks that the suspend function is being resumed.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.fetchFcmToken(this.activity, this);
    }
}

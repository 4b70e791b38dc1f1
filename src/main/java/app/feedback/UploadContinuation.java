/*
 * Keeps the state of a suspended FeedbackSubmitter.submit call. When resumed, it records the value
 * and calls submit again with zero, null and itself as the continuation.
 */
package app.feedback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public FeedbackSubmitter F$0;
    public String L$0;
    public int I$0;
    public int label;
    public Object result;
    public final FeedbackSubmitter submitter;

    public UploadContinuation(FeedbackSubmitter submitter, ContinuationImpl completion) {
        super(completion);
        this.submitter = submitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks the resumption while the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return submitter.submit(0, null, this);
    }
}

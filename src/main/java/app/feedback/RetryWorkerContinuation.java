/*
 * Keeps the state of a suspended FeedbackRetryWorker.doWork call. When resumed, it records the
 * value and calls doWork again with itself as the continuation.
 */
package app.feedback;

import ee.evralor.components.reviewmodule.FeedbackRetryWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryWorkerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeedbackRetryWorker worker;

    public RetryWorkerContinuation(FeedbackRetryWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit is added on top of the stored step number, which stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}

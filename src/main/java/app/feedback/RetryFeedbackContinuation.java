/*
 * Keeps the state of a suspended StageCollector.emit call. When resumed, it stores the value and
 * calls emit again with a null value and itself as the continuation.
 */
package app.feedback;

import flow.StageCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryFeedbackContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StageCollector collector;

    public RetryFeedbackContinuation(StageCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Keeps the low bits of label and sets the sign bit, which emit can test on re-entry.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}

/*
 * Keeps the state of a suspended BreachDataDownloadWorker.doWork call. When resumed, it stores the
 * incoming value and calls doWork again, passing itself as the continuation.
 */
package app.breach3;

import ee.evralor.security.features.hibp.workers.BreachDataDownloadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BreachDownloadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BreachDataDownloadWorker worker;

    public BreachDownloadContinuation(BreachDataDownloadWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing in the sign bit keeps whatever step number is in the low bits and adds a flag that
        // doWork can test on re-entry.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}

/*
 * Holds the saved worker, a long and an index for NotificationWorker.checkNewImages between
 * suspensions. On resume it records the result, sets label's sign bit and re-enters checkNewImages
 * with itself.
 */
package app.workers.continuation;

import ee.evralor.security.features.settings.workers.NotificationWorker;

import uo.c_2;

public final class WorkerStepContinuation extends c_2 {
    public NotificationWorker savedWorker;
    public long savedValue;
    public int savedIndex;
    public Object result;
    public int label;
    public final NotificationWorker worker;

    public WorkerStepContinuation(NotificationWorker notificationWorker, c_2 continuation) {
        super(continuation);
        this.worker = notificationWorker;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Every resumption passes the constant 0 as the first argument.
        return this.worker.checkNewImages(0L, this);
    }
}

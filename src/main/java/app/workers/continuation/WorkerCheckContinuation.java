/*
 * Keeps NotificationWorker.doWork's saved worker and two strings across suspensions. On resume it
 * records the result, sets label's sign bit and calls doWork again with itself, so that method can
 * continue from its saved step.
 */
package app.workers.continuation;

import ee.evralor.security.features.settings.workers.NotificationWorker;

import uo.c_2;

public final class WorkerCheckContinuation extends c_2 {
    public NotificationWorker savedWorker;
    public String firstText;
    public String secondText;
    public Object result;
    public int label;
    public final NotificationWorker worker;

    public WorkerCheckContinuation(NotificationWorker notificationWorker, c_2 continuation) {
        super(continuation);
        this.worker = notificationWorker;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}

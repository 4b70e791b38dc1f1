/*
 * Keeps the progress of DownloadedFilesScanWorker.doWork between suspensions. k records the value
 * it is resumed with, flags state and calls doWork again with this object.
 */
package app.scan7;

import ee.evralor.security.features.junk.workers.DownloadedFilesScanWorker;

import uo.c_2;

public final class DownloadedFilesScanContinuation extends c_2 {
    public DownloadedFilesScanWorker savedWorker;
    public Object result;
    public int state;
    public final DownloadedFilesScanWorker worker;

    public DownloadedFilesScanContinuation(DownloadedFilesScanWorker worker, c_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object k(Object $result) {
        result = $result;
        // set the sign bit so doWork knows it is being resumed
        state |= 0x80000000;
        // Whatever doWork returns goes straight back to the caller of k.
        return worker.doWork(this);
    }
}

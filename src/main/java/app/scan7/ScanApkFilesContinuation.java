/*
 * Holds the state of ScanApkFilesWorker.doWork while it is suspended. k saves the resumed value,
 * flags state and re-enters doWork with itself.
 */
package app.scan7;

import ee.evralor.security.features.junk.workers.ScanApkFilesWorker;

import uo.c_2;

public final class ScanApkFilesContinuation extends c_2 {
    public ScanApkFilesWorker savedWorker;
    public Object result;
    public int state;
    public final ScanApkFilesWorker worker;

    public ScanApkFilesContinuation(ScanApkFilesWorker worker, c_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object k(Object $result) {
        // Written before state is flagged, so doWork sees the value when it re-enters.
        result = $result;
        // set the sign bit so doWork knows it is being resumed
        state |= 0x80000000;
        return worker.doWork(this);
    }
}

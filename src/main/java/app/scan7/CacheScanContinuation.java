/*
 * Carries CacheScanWorker.doWork across suspension in its fields. k stores the resumed value,
 * flags state and re-enters doWork with this same object.
 */
package app.scan7;

import ee.evralor.security.features.junk.workers.CacheScanWorker;

import app.files.size.CacheItemsTask;

import uo.c_2;

public final class CacheScanContinuation extends c_2 {
    public CacheScanWorker savedWorker;
    public CacheItemsTask savedState;
    public Object result;
    public int state;
    public final CacheScanWorker worker;

    public CacheScanContinuation(CacheScanWorker worker, c_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object k(Object $result) {
        // Stored first so that doWork can read the resumed value from this object.
        result = $result;
        // set the sign bit so doWork knows it is being resumed
        state |= 0x80000000;
        return worker.doWork(this);
    }
}

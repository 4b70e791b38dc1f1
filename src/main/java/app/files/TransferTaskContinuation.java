/*
 * Re-entry object for AppCacheScanner.scanInstalledApps. Beside label and resumeValue it has
 * fields for the scanner, an iterator, a PackageManager and a coroutine context, since the callee
 * is given null as its first argument.
 */
package app.files;

import android.content.pm.PackageManager;

import java.util.Iterator;

public final class TransferTaskContinuation extends uo.c_2 {
    public AppCacheScanner task;
    public Iterator iterator;
    public PackageManager packageManager;
    public int label;
    public kotlin.coroutines.CoroutineContext jobContext;
    public final AppCacheScanner owner;
    public Object resumeValue;

    public TransferTaskContinuation(AppCacheScanner owner, uo.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.resumeValue = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.scanInstalledApps(null, this);
    }
}

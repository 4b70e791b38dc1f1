/*
 * Receives a category and a size total from the scanners' progress lambdas.
 */
package app.files;

import cleaner.CacheAction;

public interface ProgressListener {
    void onProgress(CacheAction cacheAction, long size);
}

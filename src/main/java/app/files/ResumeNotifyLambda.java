/*
 * Sends a DownloadedFilesScanner's category and current total size to the ProgressListener held in
 * its params. i makes a new instance bound to a continuation, and invoke runs that instance's k
 * once.
 */
package app.files;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ResumeNotifyLambda extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadedFilesScanner owner;

    public ResumeNotifyLambda(DownloadedFilesScanner downloadedFilesScanner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = downloadedFilesScanner;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResumeNotifyLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResumeNotifyLambda) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).k(no.d0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DownloadedFilesScanner downloadedFilesScanner = owner;
        // A params object of another type throws ClassCastException on this cast, while null skips
        // reporting.
        ProgressListener progressListener = (ProgressListener) downloadedFilesScanner.getParams();
        if (progressListener != null) {
            long totalSize = downloadedFilesScanner.getTotalSize();
            progressListener.onProgress(downloadedFilesScanner.getCategory(), totalSize);
            return no.d0_2.a;
        }
        // Null tells the caller that no listener was set; the total is only read here, never
        // changed.
        return null;
    }
}

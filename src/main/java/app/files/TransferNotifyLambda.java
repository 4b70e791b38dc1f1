/*
 * Reports an AppCacheScanner's category and current total size to the ProgressListener in its
 * params. invoke makes a fresh copy for the given continuation through i, then runs that copy's k
 * once.
 */
package app.files;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class TransferNotifyLambda extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppCacheScanner owner;

    public TransferNotifyLambda(AppCacheScanner transferTaskScanner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = transferTaskScanner;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TransferNotifyLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TransferNotifyLambda) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).k(no.d0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        // A failed result passed as obj is rethrown before any reporting happens.
        ResultKt.throwOnFailure(obj);
        AppCacheScanner transferTaskScanner = owner;
        // The cast throws ClassCastException if params holds some other type; null simply skips
        // the report.
        ProgressListener progressListener = (ProgressListener) transferTaskScanner.getParams();
        if (progressListener != null) {
            long totalSize = transferTaskScanner.getTotalSize();
            progressListener.onProgress(transferTaskScanner.getCategory(), totalSize);
            return no.d0_2.a;
        }
        // The caller sees null when no listener exists, and no.d0_2.a after a report.
        return null;
    }
}

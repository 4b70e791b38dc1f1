/*
 * Reports a LargeFilesScanner's category and current total size to the ProgressListener in its
 * params. invoke builds a fresh copy bound to the given continuation through i and runs that
 * copy's k once.
 */
package app.files;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class MirrorNotifyLambda extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LargeFilesScanner owner;

    public MirrorNotifyLambda(LargeFilesScanner largeFilesScanner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = largeFilesScanner;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MirrorNotifyLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj is cast to CoroutineScope, so an argument of any other type throws
        // ClassCastException before the body runs.
        return ((MirrorNotifyLambda) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).k(no.d0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LargeFilesScanner largeFilesScanner = owner;
        // The cast is checked only at runtime: a params object of another type throws, while null
        // skips reporting.
        ProgressListener progressListener = (ProgressListener) largeFilesScanner.getParams();
        if (progressListener != null) {
            long totalSize = largeFilesScanner.getTotalSize();
            progressListener.onProgress(largeFilesScanner.getCategory(), totalSize);
            return no.d0_2.a;
        }
        // With no listener nothing is reported, and the caller gets null instead of no.d0_2.a.
        return null;
    }
}

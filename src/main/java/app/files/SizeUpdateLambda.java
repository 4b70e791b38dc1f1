package app.files;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import qf.y1_2;

public final class SizeUpdateLambda extends uo.i_2 implements bp.p_2 {
    public final UselessApksScanner owner;
    public final File file;

    public SizeUpdateLambda(UselessApksScanner uselessApksScanner, File file, so.e_2 continuation) {
        super(2, continuation);
        this.owner = uselessApksScanner;
        this.file = file;
    }

    @Override
    public final so.e_2 i(Object obj, so.e_2 continuation) {
        return new SizeUpdateLambda(owner, file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to CoroutineScope, so any other type throws ClassCastException;
        // a fresh instance built by i then runs k.
        return ((SizeUpdateLambda) i((CoroutineScope) obj, (so.e_2) continuation)).k(no.d0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(obj);
        UselessApksScanner uselessApksScanner = owner;
        // Add the file's length to the running total, then report the new total
        long j = uselessApksScanner.totalSize;
        // The total is updated even when no listener is set. File.length() gives 0 for a missing
        // file. Example: 1000 plus a 250-byte file stores and reports 1250.
        long newTotal = uselessApksScanner.totalSize = file.length() + j;
        ProgressListener progressListener = (ProgressListener) uselessApksScanner.listener;
        // With no listener, k returns null after the total has already grown.
        if (progressListener != null) {
            progressListener.onProgress(uselessApksScanner.action, newTotal);
            return no.d0_2.a;
        }
        return null;
    }
}

/*
 * Adds one file's length to a UselessApksScanner's running total and reports the new total to the
 * scanner's ProgressListener, if it has one. invoke copies the lambda with the same scanner and
 * file and runs the copy once.
 */
package app.files;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SizeUpdateLambda extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UselessApksScanner owner;
    public final File file;

    public SizeUpdateLambda(UselessApksScanner uselessApksScanner, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = uselessApksScanner;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation) {
        // Owner and file carry over to the copy, so every invoke adds that same file again: two
        // runs on a 4096-byte file add 8192.
        return new SizeUpdateLambda(owner, file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SizeUpdateLambda) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).k(no.d0_2.a);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UselessApksScanner uselessApksScanner = owner;
        // Add the file's length to the running total, then report the new total
        long j = uselessApksScanner.getTotalSize();
        // File.length() gives 0 for a missing file, which leaves the total unchanged. For example,
        // a total of 1000 plus a 250-byte file stores 1250.
        long newTotal = file.length() + j;
        uselessApksScanner.setTotalSize(newTotal);
        ProgressListener progressListener = (ProgressListener) uselessApksScanner.getParams();
        if (progressListener != null) {
            progressListener.onProgress(uselessApksScanner.getCategory(), newTotal);
            return no.d0_2.a;
        }
        // The total is stored before the listener check, so it grows even when null is returned.
        return null;
    }
}

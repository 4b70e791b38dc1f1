/*
 * Suspend-lambda body that reports a file's size in bytes as a Long. Invoking it creates a fresh
 * copy bound to the same file through i and starts k with no.d0_2.a. k rethrows a failed incoming
 * result, then computes the size without suspending.
 */
package app.files.size;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import to.a_2;

import uo.i_2;

public final class FileSizeCoroutine extends i_2 implements Function2<Object, Object, Object> {

    public FileSizeCoroutine(File file, Continuation c) {
        super(2, c);
        this.file = file;
    }

    @Override
    public final Continuation i(Object value, Continuation c) {
        // The value argument is not used; only the file carries over to the copy.
        return new FileSizeCoroutine(file, c);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileSizeCoroutine) i((CoroutineScope)scope, (Continuation)continuation))
                .k(d0_2.a);
    }

    @Override
    public final Object k(Object result) {
        File item = file;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        long size;
        long defaultSize;
        defaultSize = 0L;
        try {
            // A missing file gives 0, as does an unreadable one. Any exception from exists,
            // canRead or length is caught and also gives 0, so this body never fails on file
            // access.
            if (item.exists()) {
                boolean readable = item.canRead();
                size = readable ? item.length() : defaultSize;
            } else {
                size = defaultSize;
            }
        } catch (Exception e) {
            size = 0L;
        }
        return new Long(size);
    }

    public final File file;
}

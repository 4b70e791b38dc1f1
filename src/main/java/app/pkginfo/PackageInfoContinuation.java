/*
 * Continuation for PackageScanner.scanPackages that holds that function's locals, such as the
 * current package info, iterator and collection, across suspension. On resume it records the
 * result and calls scanPackages again with itself, and label tells it where to continue.
 */
package app.pkginfo;

import android.content.pm.PackageInfo;

import java.util.Collection;
import java.util.Iterator;

import packages.PackageScanner;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PackageInfoContinuation extends ContinuationImpl {
    public final PackageScanner block;
    public PackageInfo packageInfo;
    public Iterator iterator;
    public Collection items;
    public PackageScanner scanner;
    public Object result;
    public int label;

    public PackageInfoContinuation(PackageScanner packageScanner, ContinuationImpl continuation) {
        super(continuation);
        block = packageScanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend call
        label |= Integer.MIN_VALUE;
        return block.scanPackages(this);
    }
}

/*
 * Exposes the empty coroutine context as a static field; the private constructor prevents
 * instances.
 */
package so;

import kotlin.coroutines.EmptyCoroutineContext;

/** Holds EmptyCoroutineContext under the minified name the decompiled code reads it from. */
public final class k_2 {
    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private k_2() {
    }
}

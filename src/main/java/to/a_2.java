/*
 * Exposes the COROUTINE_SUSPENDED marker as a static field, so Java code can compare a suspend
 * call's result against it.
 */
package to;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Holds COROUTINE_SUSPENDED under the minified name the decompiled code reads it from. */
public final class a_2 {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}

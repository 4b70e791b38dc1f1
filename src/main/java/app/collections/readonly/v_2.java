/*
 * Shared continuation singleton whose context is so.k_2.a and which discards any result it
 * receives.
 */
package app.collections.readonly;

public final class v_2 implements kotlin.coroutines.Continuation {
    public static final v_2 a = new v_2();

    public v_2() {
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return so.k_2.a;
    }

    @Override
    public final void resumeWith(Object result) {
        // No-op.
    }
}

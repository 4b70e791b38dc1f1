/*
 * A coroutine context that delegates every operation to b while also holding the Throwable a.
 * Lookups, folding and key removal behave exactly as on b.
 */
package app.collections.readonly;

// Context wrapper that exposes an exception plus backing context.
public final class t_2 implements kotlin.coroutines.CoroutineContext {

    public t_2(Throwable cause, kotlin.coroutines.CoroutineContext context) {
        this.a = cause;
        this.b = context;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        // The result comes from b, so the returned context no longer wraps this object or carries
        // a.
        return this.b.plus(context);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return this.b.minusKey(key);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return this.b.fold(initial, operation);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return this.b.get(key);
    }

    public final Throwable a;
    public final kotlin.coroutines.CoroutineContext b;
}

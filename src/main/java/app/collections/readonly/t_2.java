package app.collections.readonly;

// Context wrapper that exposes an exception plus backing context.
public final class t_2 implements kotlin.coroutines.CoroutineContext {

    /**
     * Every context operation goes to b; the cause a is only stored for readers of field a.
     */
    public t_2(Throwable cause, kotlin.coroutines.CoroutineContext context) {
        this.a = cause;
        this.b = context;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext h(kotlin.coroutines.CoroutineContext context) {
        return this.b.h(context);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext q(kotlin.coroutines.CoroutineContext.b key) {
        return this.b.q(key);
    }

    @Override
    public final Object s(Object initial, kotlin.jvm.functions.Function2 operation) {
        return this.b.s(initial, operation);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.a_2 w(kotlin.coroutines.CoroutineContext.b key) {
        return this.b.w(key);
    }

    public final Throwable a;
    public final kotlin.coroutines.CoroutineContext b;
}

/*
 * Coroutine body that shows a short toast saying the cache size could not be recalculated for one
 * package. The text comes from the view model's context, and the body completes without
 * suspending. Toasts need a thread with a Looper, so callers are expected to launch this on the
 * main dispatcher.
 */
package app.cache;

import android.widget.Toast;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowCacheErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheCleanViewModel this$0;
    public final String $packageName;

    /**
     * str is appended verbatim to the message. A null becomes the text "null" through string
     * concatenation.
     */
    public ShowCacheErrorCoroutine(CacheCleanViewModel cacheCleanViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cacheCleanViewModel;
        this.$packageName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries the same view model and package name, bound to the given
        // continuation.
        return new ShowCacheErrorCoroutine(this.this$0, this.$packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowCacheErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, package "pkg.a" shows "Error recalculating cache size for pkg.a". The
        // duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$0.getContext(), "Error recalculating cache size for " + this.$packageName, 0).show();
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows a given message as a short toast, using the view model's context. It
 * completes without suspending. Like any toast, it has to run on a thread with a Looper, which in
 * practice means launching it on the main dispatcher.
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

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheCleanViewModel this$0;
    public final String $message;

    /**
     * str becomes the toast text as given; no prefix or formatting is added.
     */
    public ShowToastCoroutine(CacheCleanViewModel cacheCleanViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cacheCleanViewModel;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the view model and message into an instance bound to the given continuation, so
        // each launch shows the same text.
        return new ShowToastCoroutine(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$0.getContext(), this.$message, 0).show();
        return Unit.INSTANCE;
    }
}

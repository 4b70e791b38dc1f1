/*
 * Coroutine body run against a CacheCleanViewModel. It walks the view model's selectedItems and
 * then empties that list. It then launches a RunActionCoroutine in the view model's scope on the
 * main dispatcher, so the onComplete callback runs there. The body itself never suspends and
 * returns Unit as soon as the launch is queued.
 */
package app.cache;

import androidx.lifecycle.ViewModelKt;

import app.files.size.CacheItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearSessionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onComplete;
    public final CacheCleanViewModel this$0;

    /**
     * this$0 is the view model whose selection is cleared, and $onComplete is the callback handed
     * on to RunActionCoroutine.
     */
    public ClearSessionsCoroutine(CacheCleanViewModel cacheCleanViewModel, Function0 onComplete, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cacheCleanViewModel;
        this.$onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSessionsCoroutine(this.this$0, this.$onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit.
        // The scope argument is only cast and then dropped.
        return ((ClearSessionsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result, this rethrows its exception before any list is
        // touched.
        ResultKt.throwOnFailure(obj);
        CacheCleanViewModel cacheCleanViewModel = this.this$0;
        for (CacheItem item : (ArrayList<CacheItem>) cacheCleanViewModel.selectedItems) {
            String displayName = item.getAppName();
        }
        ((ArrayList) this.this$0.selectedItems).clear();
        CacheCleanViewModel cacheCleanViewModel2 = this.this$0;
        // Because the launch uses viewModelScope, the callback is dropped if the view model is
        // cleared before the main thread gets to it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(cacheCleanViewModel2), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RunActionCoroutine(this.$onComplete, null));
        return Unit.INSTANCE;
    }
}

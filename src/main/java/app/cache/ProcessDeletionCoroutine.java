/*
 * Coroutine body that looks up the junk result for one CacheAction in the view model's
 * junkResultStorage. When that result is a CacheItemsTask, it starts SortCacheAppsBySize for it as
 * a separate coroutine. In every case it ends with the view model's visibility set to false. The
 * body does not suspend, so the sort runs after this body has already returned.
 */
package app.cache;

import androidx.lifecycle.ViewModelKt;

import app.files.size.CacheItemsTask;

import app.files.size.JunkResultResolver;

import kotlin.jvm.functions.Function2;

import cleaner.CacheAction;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProcessDeletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheAction $item;
    public final CacheCleanViewModel this$0;

    public ProcessDeletionCoroutine(CacheCleanViewModel cacheCleanViewModel, CacheAction cacheAction, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cacheCleanViewModel;
        this.$item = cacheAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessDeletionCoroutine(this.this$0, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessDeletionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CacheCleanViewModel cacheCleanViewModel = this.this$0;
        // resolve may return null. In that case only the final updateVisibility call below runs.
        JunkResultResolver it = cacheCleanViewModel.junkResultStorage.resolve(this.$item);
        if (it != null) {
            CacheCleanViewModel cacheCleanViewModel2 = this.this$0;
            if (it instanceof CacheItemsTask) {
                CacheItemsTask cacheItemsTask = (CacheItemsTask) it;
                // EmptyCoroutineContext adds nothing, so the child uses the view model scope's own
                // dispatcher. A resolver of any other type is not sorted.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cacheCleanViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SortCacheAppsBySize(cacheItemsTask, cacheCleanViewModel2, null));
            }
            // When a result was found, updateVisibility(false) runs here and again just below.
            // With a null result it runs only once.
            cacheCleanViewModel2.updateVisibility(false);
        }
        this.this$0.updateVisibility(false);
        return Unit.INSTANCE;
    }
}

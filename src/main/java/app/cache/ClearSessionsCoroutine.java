package app.cache;

import androidx.lifecycle.ViewModelKt;

import app.files.size.CacheItem;

import bp.Function0;

import bp.Function2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import mp.BuildersKt;

import no.Unit;

import qf.ResultKt;

import so.Continuation;

import to.CoroutineSingletons;

import uo.SuspendLambda;

/**
 * Empties the view model's selected items, then runs onComplete on the main dispatcher.
 */
public final class ClearSessionsCoroutine extends SuspendLambda implements Function2 {
    public final Function0 $onComplete;
    public final CacheCleanViewModel this$0;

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
        return ((ClearSessionsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CacheCleanViewModel cacheCleanViewModel = this.this$0;
        // selectedItems must be an ArrayList, because the casts here and just below fail on any
        // other type.
        for (CacheItem item : (ArrayList<CacheItem>) cacheCleanViewModel.selectedItems) {
            String displayName = item.getAppName();
        }
        ((ArrayList) this.this$0.selectedItems).clear();
        CacheCleanViewModel cacheCleanViewModel2 = this.this$0;
        // The launch comes after the clear, so onComplete always runs with the selection already
        // emptied.
        BuildersKt.o(ViewModelKt.getViewModelScope(cacheCleanViewModel2), Dispatchers.getMain(), null, new RunActionCoroutine(this.$onComplete, null), 2);
        return Unit.INSTANCE;
    }
}

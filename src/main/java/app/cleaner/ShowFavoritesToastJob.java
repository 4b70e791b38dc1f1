/*
 * Coroutine body that shows a short toast built from the added_to_favorites_item_s string
 * resource, with the item count as its one format argument. The context is the one held by the
 * view model's media scanner.
 */
package app.cleaner;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowFavoritesToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanReviewViewModel viewModel;
    /**
     * Added items; create passes the same list reference to each copy.
     */
    public final List items;

    public ShowFavoritesToastJob(ScanReviewViewModel scanReviewViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = items;
        return new ShowFavoritesToastJob(this.viewModel, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowFavoritesToastJob showFavoritesToastJob = (ShowFavoritesToastJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showFavoritesToastJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = viewModel.getMediaScanner().getContext();
        // Only the list's size is used; for three items the format argument is 3.
        Object[] objArr = {new Integer(items.size())};
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(ee.evralor.security.R.string.added_to_favorites_item_s, objArr), 0).show();
        return Unit.INSTANCE;
    }
}

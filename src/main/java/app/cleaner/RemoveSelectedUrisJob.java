/*
 * Coroutine body that removes the given URIs from the view model's current group selection, a Pair
 * of a position and a list of URIs. It filters the list, then either stores a new pair with an
 * adjusted position or sets the selection to null when nothing is left. With no selection set it
 * changes nothing and returns null instead of Unit.
 */
package app.cleaner;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import flow.ObservableState;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.ResultKt;

import app.util.SharedHelpers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveSelectedUrisJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List excluded;
    public final ScanReviewViewModel viewModel;

    public RemoveSelectedUrisJob(ScanReviewViewModel scanReviewViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
        this.excluded = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveSelectedUrisJob(this.viewModel, excluded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveSelectedUrisJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScanReviewViewModel scanReviewViewModel = viewModel;
        Pair dialogState = (Pair) scanReviewViewModel.mutableGroupSelection.getValue();
        if (dialogState != null) {
            int intValue = ((Number) dialogState.getFirst()).intValue();
            // The second element is read as the URI list; the filter below keeps its order.
            Iterable iterable = (Iterable) (List) dialogState.getSecond();
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                if (!excluded.contains((Uri) obj2)) {
                    arrayList.add(obj2);
                }
            }
            boolean isEmpty = arrayList.isEmpty();
            ObservableState observableState = scanReviewViewModel.mutableGroupSelection;
            if (!isEmpty) {
                // A position at or past the new end steps back one before the bounds 0 and size-1
                // are applied, else the bounds apply directly; e.g. position 3 with four URIs, one
                // removed, leaves three, so 3 >= 3 and coerceInInt gets 2 with bounds 0 and 2.
                Integer num = new Integer(intValue >= arrayList.size() ? SharedHelpers.coerceInInt(intValue - 1, 0, arrayList.size() - 1) : SharedHelpers.coerceInInt(intValue, 0, arrayList.size() - 1));
                Pair dialogState2 = new Pair(num, arrayList);
                observableState.getClass();
                observableState.updateState(null, dialogState2);
            } else {
                observableState.setValue(null);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}

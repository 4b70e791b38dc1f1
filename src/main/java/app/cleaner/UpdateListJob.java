/*
 * Coroutine body that publishes a ready list as the review view model's items state, replacing
 * whatever was there. It mirrors ClearStateJob, which sets the same flow to an empty list, and
 * like it returns Unit from invoke whatever the body yields.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List to publish; the same reference goes to each copy and into the state flow.
     */
    public final ArrayList list;
    public final ScanReviewViewModel viewModel;

    public UpdateListJob(ScanReviewViewModel scanReviewViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = list;
        return new UpdateListJob(this.viewModel, arrayList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateListJob updateListJob = (UpdateListJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateListJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow observableState = viewModel.getItemsState();
        ArrayList arrayList = list;
        observableState.getClass();
        // A MutableStateFlow skips emission when the new value equals the current one, so
        // publishing an equal list does not notify collectors.
        observableState.setValue(arrayList);
        Objects.toString(arrayList);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that clears the review screen's item list by setting the view model's items state
 * flow to the shared empty list. Run through invoke, it builds a fresh copy bound to the given
 * continuation and runs the body once; no step suspends.
 */
package app.cleaner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanReviewViewModel viewModel;

    public ClearStateJob(ScanReviewViewModel scanReviewViewModel, Continuation continuation) {
        // Arity 2 matches the Function2 shape of invoke: the coroutine scope and the continuation.
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearStateJob clearStateJob = (ClearStateJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped; invoke always returns Unit.
        clearStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow observableState = viewModel.getItemsState();
        EmptyList emptyResult = EmptyList.INSTANCE;
        observableState.getClass();
        observableState.setValue(emptyResult);
        return Unit.INSTANCE;
    }
}

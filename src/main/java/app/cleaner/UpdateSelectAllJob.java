/*
 * Coroutine body that sets the review view model's isSelectedAll holder to the given flag and logs
 * the value read back from it. invoke returns the boxed Log.d result instead of Unit.
 */
package app.cleaner;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateSelectAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flag to store; true or false is written as is, with no toggle.
     */
    public final boolean selected;
    public final ScanReviewViewModel viewModel;

    public UpdateSelectAllJob(ScanReviewViewModel scanReviewViewModel, boolean z, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation.
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
        this.selected = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.selected;
        ScanReviewViewModel scanReviewViewModel = this.viewModel;
        return new UpdateSelectAllJob(scanReviewViewModel, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateSelectAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScanReviewViewModel scanReviewViewModel = this.viewModel;
        scanReviewViewModel.isSelectedAll.setValue(this.selected);
        // The logged value is read after setValue, so it shows what the holder reports now rather
        // than the requested flag.
        int logged = Log.d("ScanReviewViewModel", "Updated _isSelectedAll value: " + scanReviewViewModel.isSelectedAll.getValue());
        return new Integer(logged);
    }
}

/*
 * Coroutine body that toggles one index in the review view model's seen-keys collection and then
 * asks the companion to reload the groups. Running it twice with the same index restores the
 * original membership before the second reload.
 */
package app.cleaner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final ScanReviewViewModel viewModel;

    public ToggleSelectionJob(int i, ScanReviewViewModel scanReviewViewModel, Continuation continuation) {
        super(2, continuation);
        this.index = i;
        this.viewModel = scanReviewViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.index;
        ScanReviewViewModel scanReviewViewModel = this.viewModel;
        return new ToggleSelectionJob(i, scanReviewViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleSelectionJob toggleSelectionJob = (ToggleSelectionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toggleSelectionJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScanReviewViewModel scanReviewViewModel = this.viewModel;
        // The boxed Integer makes remove match by value, not by position, should the collection be
        // a List; e.g. with keys [4, 7], index 4 is removed, leaving [7].
        if (scanReviewViewModel.getSeenKeys().contains(new Integer(this.index))) {
            scanReviewViewModel.getSeenKeys().remove(new Integer(index));
        } else {
            scanReviewViewModel.getSeenKeys().add(new Integer(index));
        }

        // Reload follows the toggle so the groups are rebuilt from the updated keys.
        ScanReviewViewModel.Companion.reloadGroups(scanReviewViewModel);
        return Unit.INSTANCE;
    }
}

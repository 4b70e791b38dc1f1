/*
 * Coroutine body that shows a short toast from the item_is_found_in_multiple_groups string
 * resource, with the group entry's file name as format argument. It takes its context from the
 * view model's media scanner. invoke makes a copy for the given continuation, runs it once and
 * returns Unit.
 */
package app.cleaner;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowGroupToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanReviewViewModel viewModel;
    public final GroupEntry group;

    public ShowGroupToastJob(ScanReviewViewModel scanReviewViewModel, GroupEntry groupEntry, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
        this.group = groupEntry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowGroupToastJob(this.viewModel, this.group, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowGroupToastJob showGroupToastJob = (ShowGroupToastJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showGroupToastJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = viewModel.getMediaScanner().getContext();
        // getFileName is read when the toast is built, not when the job is created.
        Toast.makeText(context, context.getString(ee.evralor.security.R.string.item_is_found_in_multiple_groups, this.group.getFileName()), 0).show();
        return Unit.INSTANCE;
    }
}

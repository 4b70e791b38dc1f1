/*
 * Coroutine body that replaces the status field of the progress view model's current item while
 * keeping its status text and size, then logs the new status. If no item is held the value is left
 * as is, but the log line is still written. invoke returns the boxed int from Log.d rather than
 * Unit.
 */
package app.cleaner;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

import cleaner.CleanerItem;
import cleaner.CleanerStatus;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateItemStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanerStatus item;
    public final ScanProgressViewModel owner;

    public UpdateItemStatusJob(ScanProgressViewModel owner, CleanerStatus item, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateItemStatusJob(this.owner, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateItemStatusJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScanProgressViewModel cleanerViewModel = this.owner;
        CleanerItem cleanerItem = (CleanerItem) cleanerViewModel.getStatus().getValue();
        CleanerStatus cleanerStatus = this.item;
        if (cleanerItem != null) {
            // Only the status changes; text and size are read from the current item and passed
            // back in.
            cleanerViewModel.getStatus().setValue(cleanerItem.copy(cleanerStatus, cleanerItem.getStatusText(), cleanerItem.getSize()));
        }
        // Log.d returns the number of bytes written, which becomes the job's result.
        int logged = Log.d("CleanerViewModel", "updateItemStatus: " + cleanerStatus);
        return new Integer(logged);
    }
}

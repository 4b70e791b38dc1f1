/*
 * Coroutine body that starts image processing: it launches ProcessImagesJob in the cleaner view
 * model's viewModelScope on the IO dispatcher and returns at once without waiting for it. Because
 * the launch uses viewModelScope, the processing job is cancelled when that view model is cleared.
 */
package app.cleaner;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TimestampJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose scope hosts the launched job and which is passed to ProcessImagesJob.
     */
    public final CleanerViewModel owner;

    public TimestampJob(CleanerViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimestampJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimestampJob timestampJob = (TimestampJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timestampJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        System.currentTimeMillis();
        CleanerViewModel cleanerViewModel = owner;
        long j = cleanerViewModel.startTime;
        // CoroutineStart.DEFAULT schedules the new coroutine right away; it runs concurrently with
        // whatever called this body.
        BuildersKt.launch(ViewModelKt.getViewModelScope(cleanerViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessImagesJob(cleanerViewModel, null));
        return Unit.INSTANCE;
    }
}

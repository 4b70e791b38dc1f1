/*
 * Coroutine body that passes a stored long to the view model's scan callback, if one is set. The
 * value is boxed to a Long because the callback is a Function1 taking an Object.
 */
package app.cleaner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotifyLongJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanReviewViewModel viewModel;
    /**
     * Value forwarded to the callback; create copies it into each new instance.
     */
    public final long value;

    public NotifyLongJob(ScanReviewViewModel scanReviewViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
        this.value = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyLongJob(this.viewModel, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyLongJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Function1 function1 = viewModel.getScanJob();
        Unit unit;
        // With no callback set nothing runs and the body returns null instead of Unit, which
        // invoke passes on to the caller.
        if (function1 != null) {
            function1.invoke(new Long(value));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}

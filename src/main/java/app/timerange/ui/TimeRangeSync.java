/*
 * Coroutine body that reports the current start and end times, held in two Compose states, to a
 * TimeRangeListener. invoke creates a fresh instance bound to the given continuation and runs
 * invokeSuspend on it directly. Because the body never suspends, the listener has been called by
 * the time invoke returns Unit. The times are read when the body runs, not when the instance was
 * created.
 */
package app.timerange.ui;

import androidx.compose.runtime.MutableState;

import com.kako351.timerangepicker.Time;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import functions.TimeRangeListener;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class TimeRangeSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeRangeListener output;
    public final MutableState startTime;
    public final MutableState endTime;

    public TimeRangeSync(TimeRangeListener output, MutableState startTime, MutableState endTime, Continuation completion) {
        super(2, completion);
        this.output = output;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation gets its own instance that carries the caller's continuation, while the
        // listener and both states are shared.
        TimeRangeSync task = (TimeRangeSync) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TimeRangeSync(output, startTime, endTime, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before any state is read.
        ResultKt.throwOnFailure(result);
        // Passes the current start and end time values to the listener.
        output.onTimeRangeChanged(((Time) startTime.getValue()).x0(),
                ((Time) startTime.getValue()).Q(),
                ((Time) endTime.getValue()).x0(),
                ((Time) endTime.getValue()).Q());
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that copies the current value of an integer state into AppState: currentStep
 * receives the value, and atFirstStep is true only when that value is 0. ClearStatusCallback
 * resets the same two fields. invoke copies the effect through i and runs k once with the Unit
 * value.
 */
package app.onboarding;

import androidx.compose.runtime.MutableIntState;

import app.state.AppState;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

public final class SyncCountEffect extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableIntState counter;

    public SyncCountEffect(MutableIntState counter, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.counter = counter;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new SyncCountEffect(this.counter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SyncCountEffect syncCountEffect = (SyncCountEffect) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = d0_2.a;
        syncCountEffect.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableIntState counterState = (MutableIntState) this.counter;
        // Mirror the current step into the shared state
        AppState.currentStep = new Integer(counterState.getIntValue());
        // For example, a value of 0 gives currentStep 0 and atFirstStep true, while 3 gives
        // currentStep 3 and atFirstStep false. Negative values also leave atFirstStep false.
        if (counterState.getIntValue() == 0) {
            AppState.atFirstStep = Boolean.TRUE.booleanValue();
        } else {
            AppState.atFirstStep = Boolean.FALSE.booleanValue();
        }
        return d0_2.a;
    }
}

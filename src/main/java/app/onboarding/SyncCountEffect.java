package app.onboarding;

import androidx.compose.runtime.MutableIntState;

import app.state.AppState;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

/**
 * Effect that copies the counter into AppState each time it runs.
 */
public final class SyncCountEffect extends uo.i_2 implements bp.p_2 {
    public final MutableIntState counter;

    public SyncCountEffect(MutableIntState counter, so.e_2 completion) {
        super(2, completion);
        this.counter = counter;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new SyncCountEffect(this.counter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SyncCountEffect syncCountEffect = (SyncCountEffect) i((CoroutineScope) scope, (so.e_2) completion);
        d0_2 unit = d0_2.a;
        syncCountEffect.k(unit);
        return unit;
    }

    /**
     * A counter of 3 gives currentStep 3 and atFirstStep false. Only 0 makes atFirstStep true.
     */
    @Override
    public final Object k(Object result) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        MutableIntState counterState = (MutableIntState) this.counter;
        // Mirror the current step into the shared state
        AppState.currentStep = new Integer(counterState.getIntValue());
        // The counter is read again here, not reused from the boxed value above.
        if (counterState.getIntValue() == 0) {
            AppState.atFirstStep = Boolean.TRUE.booleanValue();
        } else {
            AppState.atFirstStep = Boolean.FALSE.booleanValue();
        }
        return d0_2.a;
    }
}

package app.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

/**
 * Effect that clears resetState whenever flagState is true. It never sets resetState to true.
 */
public final class ClearFlagEffect extends uo.i_2 implements bp.p_2 {
    public final MutableState flagState;
    public final MutableState resetState;

    public ClearFlagEffect(MutableState flagState, MutableState resetState, so.e_2 completion) {
        super(2, completion);
        this.flagState = flagState;
        this.resetState = resetState;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new ClearFlagEffect(this.flagState, this.resetState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ClearFlagEffect clearFlagEffect = (ClearFlagEffect) i((CoroutineScope) scope, (so.e_2) completion);
        d0_2 unit = d0_2.a;
        clearFlagEffect.k(unit);
        return unit;
    }

    /**
     * The first read of flagState has no effect on the result; only the second read decides the
     * branch.
     */
    @Override
    public final Object k(Object result) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        State flag = this.flagState;
        ((Boolean) flag.getValue()).booleanValue();
        // A null value in flagState throws on unboxing.
        if (((Boolean) flag.getValue()).booleanValue()) {
            this.resetState.setValue(Boolean.FALSE);
        }
        return d0_2.a;
    }
}

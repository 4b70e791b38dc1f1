/*
 * Coroutine body that sets resetState to false whenever flagState reads true at the moment it
 * runs, and leaves both states alone otherwise. invoke copies it through i and runs k once with
 * the Unit value.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

public final class ClearFlagEffect extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final MutableState resetState;

    public ClearFlagEffect(MutableState flagState, MutableState resetState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.flagState = flagState;
        this.resetState = resetState;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearFlagEffect(this.flagState, this.resetState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ClearFlagEffect clearFlagEffect = (ClearFlagEffect) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = d0_2.a;
        clearFlagEffect.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State flag = this.flagState;
        ((Boolean) flag.getValue()).booleanValue();
        // flagState is only read and only resetState is written. If the same MutableState is
        // passed for both, running the effect clears the flag it just read. A null in flagState
        // throws NullPointerException on unboxing.
        if (((Boolean) flag.getValue()).booleanValue()) {
            this.resetState.setValue(Boolean.FALSE);
        }
        return d0_2.a;
    }
}

/*
 * Coroutine body that runs a callback once if a boolean state is true when the coroutine starts.
 * invoke creates a copy bound to the supplied continuation and drives it with k. k checks the
 * result, reads the state and calls the callback only when the value is true.
 */
package app.ui.style;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import uo.i_2;

public final class StyleLoadAction extends i_2 implements Function2<Object, Object, Object> {

    public final Function0 callback;
    public final MutableState state;

    public StyleLoadAction(Function0 callback, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Continuation i(Object value, Continuation continuation) {
        MutableState state = this.state;
        return new StyleLoadAction(callback, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StyleLoadAction action = (StyleLoadAction) i((CoroutineScope) p1, (Continuation) p2);
        kotlin.Unit unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        ResultKt.throwOnFailure(result);
        // The first read unboxes the value, so a null in the state throws before the check below.
        State state = this.state;
        ((Boolean) state.getValue()).booleanValue();
        // Runs the callback only while the state is set.
        if ((Boolean) state.getValue()) {
            this.callback.invoke();
        }
        return d0_2.a;
    }
}

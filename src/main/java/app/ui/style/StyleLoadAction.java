package app.ui.style;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import bp.a_2;
import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import qf.y1_2;

import so.e_2;

import uo.i_2;

public final class StyleLoadAction extends i_2 implements p_2 {

    public final a_2 callback;
    public final MutableState state;

    public StyleLoadAction(a_2 callback, MutableState state, e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final e_2 i(Object value, e_2 continuation) {
        // Only callback and state carry over to the fresh instance made for each invoke.
        MutableState state = this.state;
        return new StyleLoadAction(callback, state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StyleLoadAction action = (StyleLoadAction) i((CoroutineScope) p1, (e_2) p2);
        d0_2 unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        y1_2.G(result);
        State state = this.state;
        ((Boolean) state.getValue()).booleanValue();
        // Runs the callback only while the state is set.
        if ((Boolean) state.getValue()) {
            // invoke returns the unit value whether or not callback ran.
            this.callback.invoke();
        }
        return d0_2.a;
    }
}

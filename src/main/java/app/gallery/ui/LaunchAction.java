package app.gallery.ui;

import kotlinx.coroutines.CoroutineScope;

import bp.a_2;
import bp.p_2;

import no.d0_2;

import so.e_2;

import uo.i_2;

/**
 * Coroutine body that invokes the captured action once.
 */
public final class LaunchAction extends i_2 implements p_2 {

    public final a_2 action;

    public LaunchAction(a_2 action, e_2 completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final e_2 i(Object value, e_2 completion) {
        // value is ignored; only the completion is carried over.
        return new LaunchAction(action, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every call builds a new instance through i and runs its body at once. The action runs
        // synchronously before Unit is returned.
        LaunchAction launch = (LaunchAction) i((CoroutineScope) p1, (e_2) p2);
        d0_2 result = d0_2.a;
        launch.k(result);
        return result;
    }

    @Override
    public final Object k(Object obj) {
        // obj goes through G before the action runs.
        qf.y1_2.G(obj);
        action.invoke();
        return d0_2.a;
    }
}

package app.onboarding;

import app.breach.BreachCheckViewModel;
import app.state.AppState;

import kotlinx.coroutines.CoroutineScope;

import mp.j0_2;

import no.d0_2;

import qf.y1_2;

/**
 * Effect that resumes a pending breach check when AppState.pendingInput holds a value. scope2
 * holds the breach check view model.
 */
public final class CachedNoticeEffect extends uo.i_2 implements bp.p_2 {
    public final CoroutineScope scope;
    public final BreachCheckViewModel scope2;
    public final bp.p_2 onDone;

    public CachedNoticeEffect(CoroutineScope scope, BreachCheckViewModel breachCheckViewModel, bp.p_2 onDone, so.e_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.scope2 = breachCheckViewModel;
        this.onDone = onDone;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        BreachCheckViewModel breachCheckViewModel = this.scope2;
        bp.p_2 onDone = this.onDone;
        return new CachedNoticeEffect(this.scope, breachCheckViewModel, onDone, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CachedNoticeEffect cachedNoticeEffect = (CachedNoticeEffect) i((CoroutineScope) scope, (so.e_2) completion);
        d0_2 unit = d0_2.a;
        cachedNoticeEffect.k(unit);
        return unit;
    }

    /**
     * pendingInput is read but not cleared here. Every run while it is non-null starts another
     * check.
     */
    @Override
    public final Object k(Object result) {
        to.a_2 coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        String cached = AppState.pendingInput;
        // With no pending input, nothing is launched.
        if (cached != null) {
            bp.p_2 onDone = this.onDone;
            BreachCheckViewModel breachCheckViewModel = this.scope2;
            BreachCheckCoroutine breachCheckCoroutine = new BreachCheckCoroutine(cached, breachCheckViewModel, onDone, null);
            // Launches on the stored scope, not on this block's own scope, and returns without
            // waiting.
            j0_2.o(this.scope, null, null, breachCheckCoroutine, 3);
        }
        return d0_2.a;
    }
}

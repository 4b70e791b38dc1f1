package app.scan3;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import qf.y1_2;

import app.paywall3.PaywallManager;

/**
 * Loads the "av_scan" paywall only when the watched flag is false.
 */
public final class SelbeRixTriggerCoroutine extends uo.i_2 implements bp.p_2 {
    public final MutableState state;
    public final PaywallManager avTrigger;

    public SelbeRixTriggerCoroutine(MutableState state, so.e_2 completion, PaywallManager avTrigger) {
        super(2, completion);
        this.state = state;
        this.avTrigger = avTrigger;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new SelbeRixTriggerCoroutine(state, completion, avTrigger);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelbeRixTriggerCoroutine coroutine = (SelbeRixTriggerCoroutine) i((CoroutineScope) scope, (so.e_2) completion);
        no.d0_2 unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        // The state must hold a non-null Boolean, since null throws on unboxing. True skips the
        // load.
        if (!(Boolean) state.getValue()) {
            avTrigger.loadPaywall("av_scan");
        }
        return no.d0_2.a;
    }
}

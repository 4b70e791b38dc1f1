/*
 * Coroutine body that asks the paywall manager to load the "av_scan" paywall, but only when the
 * Boolean in the given state is false. The state is read once, when the body runs; a true value
 * makes the body return without any call.
 */
package app.scan3;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.paywall3.PaywallManager;

public final class SelbeRixTriggerCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;
    public final PaywallManager avTrigger;

    public SelbeRixTriggerCoroutine(MutableState state, kotlin.coroutines.Continuation completion, PaywallManager avTrigger) {
        super(2, completion);
        this.state = state;
        this.avTrigger = avTrigger;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        // i passes the state and the paywall manager unchanged into a fresh instance for the given
        // completion.
        return new SelbeRixTriggerCoroutine(state, completion, avTrigger);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelbeRixTriggerCoroutine coroutine = (SelbeRixTriggerCoroutine) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast unboxes, so a null value in the state throws NullPointerException instead of
        // counting as false.
        if (!(Boolean) state.getValue()) {
            avTrigger.loadPaywall("av_scan");
        }
        return no.d0_2.a;
    }
}

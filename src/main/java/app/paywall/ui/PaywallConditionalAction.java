package app.paywall.ui;

import androidx.compose.runtime.MutableState;

import continuations.Continuation2;

import functions.TwoArgAction;
import functions.ZeroArgAction;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendBlock;

import results.VoidResult;

import support.CoroutineUtils;

// Paywall conditional shim.
public final class PaywallConditionalAction extends SuspendBlock implements TwoArgAction {
    /**
     * This suspend block runs action when condition is true and otherwise sets state to true, so
     * exactly one of the two happens.
     */
    public final ZeroArgAction condition;
    public final ZeroArgAction action;
    public final MutableState state;

    public PaywallConditionalAction(ZeroArgAction condition, ZeroArgAction action, MutableState state, Continuation2 continuation) {
        super(2, continuation);
        this.condition = condition;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PaywallConditionalAction(this.condition, this.action, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaywallConditionalAction conditionalAction = (PaywallConditionalAction) create((CoroutineScope) obj, (Continuation2) obj2);
        VoidResult result = VoidResult.INSTANCE;
        // invokeSuspend has no suspension point, so the work finishes before invoke returns.
        conditionalAction.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before condition is evaluated.
        CoroutineUtils.throwOnFailure(obj);
        // A null from condition throws on unboxing.
        if ((Boolean) condition.invoke()) {
            action.invoke();
        } else {
            Boolean value = Boolean.TRUE;
            state.setValue(value);
        }
        return VoidResult.INSTANCE;
    }
}

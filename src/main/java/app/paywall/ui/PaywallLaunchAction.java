package app.paywall.ui;

import app.analytics.AnalyticsUtil;

import continuations.Continuation2;

import functions.TwoArgAction;
import functions.ZeroArgAction;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendBlock;

import results.VoidResult;

import support.CoroutineUtils;

// Paywall launch shim.
public final class PaywallLaunchAction extends SuspendBlock implements TwoArgAction {
    /**
     * This suspend block passes productId and an empty string to scope.logEvent, then runs
     * onComplete.
     */
    public final AnalyticsUtil scope;
    public final String productId;
    public final ZeroArgAction onComplete;

    public PaywallLaunchAction(AnalyticsUtil event, String productId, ZeroArgAction onComplete, Continuation2 continuation) {
        super(2, continuation);
        this.scope = event;
        this.productId = productId;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each create builds a fresh instance with the same captured values and the new
        // continuation.
        return new PaywallLaunchAction(this.scope, this.productId, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaywallLaunchAction action = (PaywallLaunchAction) create((CoroutineScope) obj, (Continuation2) obj2);
        VoidResult result = VoidResult.INSTANCE;
        // invokeSuspend has no suspension point, so invoke always returns VoidResult.
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before logging or onComplete runs.
        CoroutineUtils.throwOnFailure(obj);
        this.scope.logEvent(this.productId, "");
        this.onComplete.invoke();
        return VoidResult.INSTANCE;
    }
}

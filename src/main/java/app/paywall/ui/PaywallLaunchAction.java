/*
 * A one-shot coroutine body that logs productId through the captured AnalyticsUtil with an empty
 * second argument, then calls onComplete. invoke makes a copy through create and runs
 * invokeSuspend on it at once with Unit. As a result, the log call and then the callback both
 * finish before invoke returns.
 */
package app.paywall.ui;

import app.analytics.AnalyticsUtil;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

// Paywall launch shim.
public final class PaywallLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Named scope, but it holds the AnalyticsUtil passed in as event; it is used only for
     * logEvent.
     */
    public final AnalyticsUtil scope;
    public final String productId;
    public final Function0 onComplete;

    public PaywallLaunchAction(AnalyticsUtil event, String productId, Function0 onComplete, Continuation continuation) {
        super(2, continuation);
        this.scope = event;
        this.productId = productId;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaywallLaunchAction(this.scope, this.productId, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaywallLaunchAction action = (PaywallLaunchAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.scope.logEvent(this.productId, "");
        // Runs only after logEvent returns normally; if logEvent throws, onComplete is skipped.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that logs one analytics event named DashboardScreen, carrying the stored tag.
 * invoke builds a fresh copy through create and runs invokeSuspend once. Because the body never
 * suspends, the event is logged before invoke returns.
 */
package unnamed;

import app.analytics.AnalyticsUtil;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import no.d0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import to.a_2;

public final class DashboardLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsUtil logger;
    public final String tag;

    public DashboardLogCoroutine(AnalyticsUtil analyticsUtil, String tag, Continuation continuation2) {
        super(2, continuation2);
        this.logger = analyticsUtil;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        // The scope value is ignored; only the logger and the tag are copied into the new
        // instance.
        return new DashboardLogCoroutine(this.logger, this.tag, continuation2);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        DashboardLogCoroutine dashboardLogCoroutine = (DashboardLogCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = d0_2.a;
        dashboardLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so in that case no event is logged.
        ResultKt.throwOnFailure(result);
        this.logger.logEvent("DashboardScreen", this.tag);
        return d0_2.a;
    }
}

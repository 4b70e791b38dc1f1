/*
 * Loads the User Messaging Platform consent form for ConsentManager's activity host in one step
 * that never suspends. The two actions given at construction go to the form callbacks. A
 * CapturingLambda holding the manager and both actions serves as the success listener. A
 * CallbackLambda holding only the second action serves as the failure listener.
 */
package app.campaign;

import app.appcheck.CallbackLambda;

import app.lambdas.CapturingLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentManager owner;
    public final Function0 first;
    public final Function0 second;

    public StartupCoroutine(ConsentManager consentManager, Function0 firstAction, Function0 secondAction, Continuation continuation) {
        super(2, continuation);
        this.owner = consentManager;
        this.first = firstAction;
        this.second = secondAction;
    }

    @Override
    public Continuation create(Object obj, Continuation op) {
        // The actions are reused, not wrapped, so every instance created from this one calls the
        // same functions.
        Function0 firstAction = this.first;
        Function0 secondAction = this.second;

        return new StartupCoroutine(this.owner, firstAction, secondAction, op);
    }

    @Override
    public Object invoke(Object obj, Object op) {
        StartupCoroutine coroutine = (StartupCoroutine) create((CoroutineScope) obj, (Continuation) op);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ConsentManager consentManager = this.owner;
        CapturingLambda capturingLambda = new CapturingLambda(consentManager, this.first, this.second, 6);
        CallbackLambda callbackLambda = new CallbackLambda(19, this.second);
        // Returns without waiting for the form. The outcome reaches the listeners later, so
        // returning Unit here does not mean the form has loaded.
        com.google.android.ump.UserMessagingPlatform.loadConsentForm(consentManager.activityHost, capturingLambda, callbackLambda);
        return Unit.INSTANCE;
    }
}

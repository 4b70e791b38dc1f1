/*
 * Coroutine body that passes the activity's current intent to
 * MainActivity.handleNotificationIntent and finishes without suspending.
 */
package app.startup2;

import ee.evralor.security.MainActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HandleIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public HandleIntentCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleIntentCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per run so each launch has its own state, then runs it at once
        // with Unit as the resume value.
        return ((HandleIntentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the intent is read.
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // getIntent() is read when the coroutine runs, not when it was created, so an intent
        // replaced in between is the one handled.
        mainActivity.handleNotificationIntent(mainActivity.getIntent());
        return Unit.INSTANCE;
    }




}

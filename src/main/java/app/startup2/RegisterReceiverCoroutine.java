/*
 * Coroutine body that registers a given SettingsRepo through the activity's receiverRegistrar and
 * completes without suspending.
 */
package app.startup2;

import ee.evralor.security.MainActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RegisterReceiverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final SettingsRepo receiver;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public RegisterReceiverCoroutine(MainActivity mainActivity, SettingsRepo settingsRepo, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.receiver = settingsRepo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies both captured values, so a restarted coroutine registers the same repo
        // with the same activity.
        return new RegisterReceiverCoroutine(this.activity, this.receiver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps separate launches from sharing coroutine state.
        return ((RegisterReceiverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so register is not called after a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        this.activity.receiverRegistrar.register(this.receiver);
        return Unit.INSTANCE;
    }
}

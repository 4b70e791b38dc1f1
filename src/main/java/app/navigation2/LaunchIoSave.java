/*
 * Suspend block that reads the owner's SettingsRepo and launches ConfigFlagSetterQ in a fresh
 * IO-dispatched scope, then finishes with Unit without waiting. ResetAndLaunch launches it. create
 * gives each run its own instance bound to the supplied continuation, and invoke executes that
 * instance immediately.
 */
package app.navigation2;

import app.settings2.SettingsRepo;
import app.settings2.ConfigFlagSetterQ;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

public final class LaunchIoSave extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavigationViewModel owner;

    public LaunchIoSave(NavigationViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchIoSave(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchIoSave action = (LaunchIoSave) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        SettingsRepo repository = owner.appSettingsRepository;
        // If the repository field is null, this throws before the IO job is created.
        repository.getClass();
        // The job gets its own CoroutineScope on Dispatchers.IO, detached from the caller's scope.
        // Cancelling the view model scope therefore does not stop the ConfigFlagSetterQ work.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfigFlagSetterQ(repository, null));
        return Unit.INSTANCE;
    }
}

/*
 * Starts the settings load in the background. When run, it launches LoadSettingsWork on the IO
 * dispatcher in the view model's scope and returns at once, without waiting for the work to
 * finish.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class StartIoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public StartIoJob(SettingsViewModel settingsViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new StartIoJob(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartIoJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsViewModel settingsViewModel = this.viewModel;
        // The launched job belongs to viewModelScope, not to this coroutine. It keeps running
        // after this body returns and is cancelled only with that scope when the ViewModel is
        // cleared. CoroutineStart.DEFAULT schedules it immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSettingsWork(settingsViewModel, null));
        return Unit.INSTANCE;
    }
}

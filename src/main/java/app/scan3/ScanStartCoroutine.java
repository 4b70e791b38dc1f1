/*
 * Coroutine body that records the start of a scan in the AV settings repository and clears the
 * view model's error. It fires two independent jobs, one updating the scan count and one saving
 * the current time. Neither job is awaited, so this body returns before they finish, and their
 * relative order is not fixed.
 */
package app.scan3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;

import app.continuation.AvSettingsRepository;
import app.continuation.ScanCountUpdater;
import app.continuation.ScanDurationSaver;

public final class ScanStartCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;

    public ScanStartCoroutine(ScanViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new ScanStartCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScanStartCoroutine coroutine = (ScanStartCoroutine) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ScanViewModel viewModel = this.viewModel;
        AvSettingsRepository avSettingsRepo = viewModel.avSettingsRepo;
        avSettingsRepo.getClass();
        // A new CoroutineScope is built for each launch instead of using the view model's scope.
        // Cancelling the view model's scope therefore does not cancel these jobs.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanCountUpdater(avSettingsRepo, null));
        // The time is taken here and passed by value, so the saver stores this moment, not the
        // moment its job eventually runs.
        long currentTimeMillis = System.currentTimeMillis();
        AvSettingsRepository settingsRepo = viewModel.avSettingsRepo;
        settingsRepo.getClass();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanDurationSaver(settingsRepo, currentTimeMillis, null));
        // The error is cleared only after both jobs have been launched, not after they complete.
        viewModel.errorLiveData.h(null);
        return no.d0_2.a;
    }
}

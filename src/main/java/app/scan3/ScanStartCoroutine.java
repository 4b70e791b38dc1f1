package app.scan3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import qf.y1_2;

import app.continuation.AvSettingsRepository;
import app.continuation.ScanCountUpdater;
import app.continuation.ScanDurationSaver;

/**
 * Records a scan start: it bumps the scan count, saves the start time and clears any earlier
 * error.
 */
public final class ScanStartCoroutine extends uo.i_2 implements bp.p_2 {
    public final ScanViewModel viewModel;

    public ScanStartCoroutine(ScanViewModel viewModel, so.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new ScanStartCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScanStartCoroutine coroutine = (ScanStartCoroutine) i((CoroutineScope) scope, (so.e_2) completion);
        no.d0_2 unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        ScanViewModel viewModel = this.viewModel;
        AvSettingsRepository avSettingsRepo = viewModel.avSettingsRepo;
        avSettingsRepo.getClass();
        mp.j0_2.o(mp.h0_2.a(Dispatchers.getIO()), null, null, new ScanCountUpdater(avSettingsRepo, null), 3);
        // The time is read here, before the second IO launch, so the saved value is this moment
        // rather than when the write runs.
        long currentTimeMillis = System.currentTimeMillis();
        AvSettingsRepository settingsRepo = viewModel.avSettingsRepo;
        settingsRepo.getClass();
        mp.j0_2.o(mp.h0_2.a(Dispatchers.getIO()), null, null, new ScanDurationSaver(settingsRepo, currentTimeMillis, null), 3);
        // A null error tells observers the new scan has no error yet.
        viewModel.errorLiveData.h(null);
        return no.d0_2.a;
    }
}

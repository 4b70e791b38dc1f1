package app.scan3;

import java.util.Objects;
import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;

import qf.y1_2;

/**
 * Starts a quick scan session. Order: clear progress, stamp the start time, start the timer,
 * enqueue work, then observe.
 */
public final class ScanSessionCoroutine extends uo.i_2 implements bp.p_2 {
    public final ScanViewModel viewModel;
    public final boolean storeFirst;
    public final boolean storeLast;

    public ScanSessionCoroutine(ScanViewModel viewModel, boolean storeFirst, boolean storeLast, so.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.storeFirst = storeFirst;
        this.storeLast = storeLast;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        boolean storeLast = this.storeLast;
        return new ScanSessionCoroutine(viewModel, storeFirst, storeLast, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScanSessionCoroutine coroutine = (ScanSessionCoroutine) i((CoroutineScope) scope, (so.e_2) completion);
        no.d0_2 unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        ScanViewModel viewModel = this.viewModel;
        // Progress is cleared before the new start time is set.
        viewModel.progressLiveData.h(null);
        viewModel.scanStartTime = System.currentTimeMillis();
        ScanViewModel.startTimer(viewModel);
        UUID uuid = ScanViewModel.enqueueScanWork(viewModel, ScanMode.QUICK);
        // With both flags set, the same UUID goes into both fields. With neither set, the id is
        // not kept.
        if (storeFirst) {
            viewModel.pendingWorkId = uuid;
        }
        if (storeLast) {
            Objects.toString(uuid);
            viewModel.periodicWorkId = uuid;
        }
        // Observation starts only after the ids are stored.
        viewModel.startObserving();
        return no.d0_2.a;
    }
}

/*
 * Coroutine body that begins a quick scan session on the view model. It clears progress, records
 * the start time, starts the timer, enqueues QUICK scan work and then starts observing. The
 * returned work UUID is kept as pendingWorkId when storeFirst is set and as periodicWorkId when
 * storeLast is set. With both flags set, the same id goes into both fields; with neither, it is
 * not stored.
 */
package app.scan3;

import java.util.Objects;
import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ScanSessionCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;
    public final boolean storeFirst;
    public final boolean storeLast;

    public ScanSessionCoroutine(ScanViewModel viewModel, boolean storeFirst, boolean storeLast, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.storeFirst = storeFirst;
        this.storeLast = storeLast;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        // i carries both flags and the view model into the fresh instance for the given
        // completion.
        boolean storeLast = this.storeLast;
        return new ScanSessionCoroutine(viewModel, storeFirst, storeLast, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScanSessionCoroutine coroutine = (ScanSessionCoroutine) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ScanViewModel viewModel = this.viewModel;
        // Progress is cleared before the timer starts and the new work is enqueued, so observers
        // do not pick up a value left from an earlier scan.
        viewModel.progressLiveData.h(null);
        viewModel.scanStartTime = System.currentTimeMillis();
        ScanViewModel.startTimer(viewModel);
        UUID uuid = ScanViewModel.enqueueScanWork(viewModel, ScanMode.QUICK);
        if (storeFirst) {
            viewModel.pendingWorkId = uuid;
        }
        if (storeLast) {
            Objects.toString(uuid);
            viewModel.periodicWorkId = uuid;
        }
        // Observation starts last, after any work id has been stored.
        viewModel.startObserving();
        return no.d0_2.a;
    }
}

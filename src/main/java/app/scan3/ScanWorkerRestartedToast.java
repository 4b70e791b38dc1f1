package app.scan3;

import android.widget.Toast;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import qf.y1_2;

/**
 * Coroutine body that shows the "scan worker restarted" toast.
 */
public final class ScanWorkerRestartedToast extends uo.i_2 implements bp.p_2 {
    public final ScanViewModel viewModel;

    public ScanWorkerRestartedToast(ScanViewModel viewModel, so.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new ScanWorkerRestartedToast(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScanWorkerRestartedToast coroutine = (ScanWorkerRestartedToast) i((CoroutineScope) scope, (so.e_2) completion);
        no.d0_2 unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);
        ScanViewModel viewModel = this.viewModel;
        // Uses the application context, so the toast does not depend on a live Activity. 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(viewModel.applicationContext, ee.evralor.security.R.string.scan_worker_restarted, 0).show();
        Objects.toString(viewModel.scanWorkId);
        return no.d0_2.a;
    }
}

/*
 * Coroutine body that shows a short toast, using the view model's application context, saying that
 * the scan worker was restarted.
 */
package app.scan3;

import android.widget.Toast;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ScanWorkerRestartedToast extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;

    public ScanWorkerRestartedToast(ScanViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    /**
     * Each run gets a new instance bound to the supplied completion; the only state carried over
     * is the view model.
     */
    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new ScanWorkerRestartedToast(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScanWorkerRestartedToast coroutine = (ScanWorkerRestartedToast) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ScanViewModel viewModel = this.viewModel;
        // Duration 0 is Toast.LENGTH_SHORT. Toast.show needs a thread with a Looper, so this body
        // must be launched on a dispatcher that provides one, such as the main thread.
        Toast.makeText(viewModel.getApplicationContext(), ee.evralor.security.R.string.scan_worker_restarted, 0).show();
        Objects.toString(viewModel.getScanWorkId());
        return no.d0_2.a;
    }
}

package app.scan2;

import android.util.Log;
import app.settings.InvokeWrapper;
import kotlinx.coroutines.CoroutineScope;
import qf.y1_2;

public final class ClearResultsCoroutine extends uo.i_2 implements bp.p_2 {
    public final ScanViewModel viewModel;
    public final InvokeWrapper onDone;

    public ClearResultsCoroutine(ScanViewModel viewModel, InvokeWrapper onDone, so.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new ClearResultsCoroutine(viewModel, onDone, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ClearResultsCoroutine) i((CoroutineScope) value, (so.e_2) completion)).k(no.d0_2.a);
        return no.d0_2.a;
    }

    @Override
    public final Object k(Object result) {
        ScanViewModel vm = viewModel;
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);

        try {
            vm.loaded = true;
            vm.repository.clear();
            onDone.invoke();
        } catch (Exception error) {
            Log.e("AvResultViewModel", "Error clearing scan results", error);
            vm.mutableError.k("Error clearing scan results: " + error.getMessage());
        }

        return no.d0_2.a;
    }
}

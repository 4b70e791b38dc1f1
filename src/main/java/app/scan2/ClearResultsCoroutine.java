/*
 * A coroutine body that marks the view model loaded, clears the stored scan results through its
 * repository and then runs onDone. Any exception from these steps is logged and its message is put
 * into the view model's error state, in which case onDone does not run.
 */
package app.scan2;

import android.util.Log;
import app.settings.InvokeWrapper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClearResultsCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;
    public final InvokeWrapper onDone;

    public ClearResultsCoroutine(ScanViewModel viewModel, InvokeWrapper onDone, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearResultsCoroutine(viewModel, onDone, completion);
    }

    /**
     * Runs the body at once on the calling thread and returns no.d0_2.a whatever the body did,
     * since k never suspends.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        ((ClearResultsCoroutine) i((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).k(no.d0_2.a);
        return no.d0_2.a;
    }

    @Override
    public final Object k(Object result) {
        ScanViewModel vm = viewModel;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result.
        ResultKt.throwOnFailure(result);

        try {
            vm.setLoaded(true);
            vm.getRepository().clearScanResults();
            onDone.invoke();
        } catch (Exception error) {
            Log.e("AvResultViewModel", "Error clearing scan results", error);
            // getMessage() may be null, which puts the text null into the message.
            vm.getError().setValue("Error clearing scan results: " + error.getMessage());
        }

        return no.d0_2.a;
    }
}

/*
 * Click handler that picks an action based on the current ScanState. Finished and loading states
 * both call loadResults on the progress view model. The idle state either starts a scan or runs
 * the fallback, depending on the loading flag. The review state launches a GroupCheckCoroutine on
 * the IO dispatcher in the review view model's scope. Any other state does nothing beyond
 * converting it to a string. The method always returns the Unit value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import cleaner.FinishedState;
import cleaner.IdleState;
import cleaner.LoadingState;
import cleaner.ReviewState;
import cleaner.ScanState;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import app.cleaner.GroupCheckCoroutine;
import app.cleaner.ScanProgressViewModel;
import app.cleaner.ScanReviewViewModel;

public final class StateActionHandler implements Function0 {
    public final ScanState event;
    public final ScanProgressViewModel viewModel;
    public final Function0 fallbackAction;
    public final ScanReviewViewModel navigator;
    /**
     * Read as a Boolean in the idle branch; a null value throws NullPointerException when unboxed.
     */
    public final MutableState loading;

    public StateActionHandler(ScanState scanState, ScanProgressViewModel scanProgressViewModel, Function0 zeroArgAction, ScanReviewViewModel scanReviewViewModel, MutableState loading) {
        this.event = scanState;
        this.viewModel = scanProgressViewModel;
        this.fallbackAction = zeroArgAction;
        this.navigator = scanReviewViewModel;
        this.loading = loading;
    }

    @Override // Function0
    public final Object invoke() {
        Object result;
        ScanState event = this.event;
        ScanProgressViewModel scanProgressViewModel = this.viewModel;
        if (!(event instanceof FinishedState)) {
            if (event instanceof LoadingState) {
                scanProgressViewModel.loadResults();
            } else if (event instanceof IdleState) {
                // For example, IdleState with loading set to true calls startScan; with false it
                // calls fallbackAction instead.
                if (((Boolean) this.loading.getValue()).booleanValue()) {
                    scanProgressViewModel.startScan();
                } else {
                    this.fallbackAction.invoke();
                }
            } else if (event instanceof ReviewState) {
                ScanReviewViewModel scanReviewViewModel = this.navigator;
                scanReviewViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(scanReviewViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GroupCheckCoroutine(scanReviewViewModel));
            } else {
                // The resulting string is discarded, so an unrecognised state has no effect.
                Objects.toString(event);
            }
            result = d0_2.a;
            return result;
        }
        scanProgressViewModel.loadResults();
        result = d0_2.a;
        return result;
    }
}

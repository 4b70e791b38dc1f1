package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import cleaner.FinishedState;
import cleaner.IdleState;
import cleaner.LoadingState;
import cleaner.ReviewState;
import cleaner.ScanState;

import functions.ZeroArgAction;

import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

import mp.j0_2;

import no.d0_2;

import app.cleaner.GroupCheckCoroutine;
import app.cleaner.ScanProgressViewModel;
import app.cleaner.ScanReviewViewModel;

/**
 * Runs the action that fits the current scan state.
 */
public final class StateActionHandler implements ZeroArgAction {
    public final ScanState event;
    public final ScanProgressViewModel viewModel;
    public final ZeroArgAction fallbackAction;
    public final ScanReviewViewModel navigator;
    public final MutableState loading;

    public StateActionHandler(ScanState scanState, ScanProgressViewModel scanProgressViewModel, ZeroArgAction zeroArgAction, ScanReviewViewModel scanReviewViewModel, MutableState loading) {
        this.event = scanState;
        this.viewModel = scanProgressViewModel;
        this.fallbackAction = zeroArgAction;
        this.navigator = scanReviewViewModel;
        this.loading = loading;
    }

    @Override // functions.ZeroArgAction
    public final Object invoke() {
        Object result;
        ScanState event = this.event;
        ScanProgressViewModel scanProgressViewModel = this.viewModel;
        if (!(event instanceof FinishedState)) {
            if (event instanceof LoadingState) {
                scanProgressViewModel.loadResults();
            } else if (event instanceof IdleState) {
                // loading must hold a non-null Boolean, or the cast or unboxing throws.
                if (((Boolean) this.loading.getValue()).booleanValue()) {
                    scanProgressViewModel.startScan();
                } else {
                    this.fallbackAction.invoke();
                }
            } else if (event instanceof ReviewState) {
                ScanReviewViewModel scanReviewViewModel = this.navigator;
                scanReviewViewModel.getClass();
                j0_2.o(ViewModelKt.getViewModelScope(scanReviewViewModel), Dispatchers.getIO(), null, new GroupCheckCoroutine(scanReviewViewModel, null), 2);
            } else {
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

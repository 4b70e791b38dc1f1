package unnamed;

import androidx.lifecycle.ViewModelKt;

import functions.ZeroArgAction;

import kotlinx.coroutines.Dispatchers;

import mp.j0_2;

import no.d0_2;

import app.cleaner.LoadAccuracyCoroutine;
import app.cleaner.ScanProgressViewModel;

/**
 * Kind 0 loads accuracy in the background, and any other kind starts a scan.
 */
public final class ClickAction implements ZeroArgAction {
    public final int kind;
    public final ScanProgressViewModel viewModel;

    public ClickAction(ScanProgressViewModel scanProgressViewModel, int kind) {
        this.kind = kind;
        this.viewModel = scanProgressViewModel;
    }

    @Override // functions.ZeroArgAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScanProgressViewModel scanProgressViewModel = this.viewModel;
                // getClass() throws NullPointerException here if viewModel is null, before any
                // coroutine starts.
                scanProgressViewModel.getClass();
                j0_2.o(ViewModelKt.getViewModelScope(scanProgressViewModel), Dispatchers.getIO(), null, new LoadAccuracyCoroutine(scanProgressViewModel, null), 2);
                break;
            default:
                this.viewModel.startScan();
                break;
        }
        return d0_2.a;
    }
}

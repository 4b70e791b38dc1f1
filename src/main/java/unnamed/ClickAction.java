/*
 * Zero-argument callback that drives a ScanProgressViewModel: kind 0 launches a
 * LoadAccuracyCoroutine in the view model's own coroutine scope on the IO dispatcher, and every
 * other kind calls startScan directly. In both cases it returns the Unit value.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import app.cleaner.LoadAccuracyCoroutine;
import app.cleaner.ScanProgressViewModel;

public final class ClickAction implements Function0 {
    public final int kind;
    public final ScanProgressViewModel viewModel;

    public ClickAction(ScanProgressViewModel scanProgressViewModel, int kind) {
        this.kind = kind;
        this.viewModel = scanProgressViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        // Any kind other than 0, such as 1, goes to startScan.
        switch (this.kind) {
            case 0:
                ScanProgressViewModel scanProgressViewModel = this.viewModel;
                // getClass throws NullPointerException on a null view model, so nothing is
                // launched in that case.
                scanProgressViewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(scanProgressViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAccuracyCoroutine(scanProgressViewModel, null));
                break;
            default:
                this.viewModel.startScan();
                break;
        }
        return d0_2.a;
    }
}

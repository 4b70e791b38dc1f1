/*
 * Click callback that toggles one item of a ScanReviewViewModel away from the calling thread.
 * invoke launches ToggleItemJob for the captured index in the view model's scope on the IO
 * dispatcher and returns without waiting. Because the job is tied to viewModelScope, it is
 * cancelled when the view model is cleared.
 */
package quadatro;

import androidx.lifecycle.ViewModelKt;

import app.cleaner.ScanReviewViewModel;
import app.cleaner.ToggleItemJob;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

public final class ViewModelIoLauncher implements Function0 {
    public final int kind;
    public final int $index;
    public final ScanReviewViewModel $viewModel;

    public ViewModelIoLauncher(ScanReviewViewModel viewModel, int index, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        ScanReviewViewModel viewModel = this.$viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleItemJob(this.$index, viewModel, null));
        return d0_2.a;
    }
}

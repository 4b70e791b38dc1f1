package quadatro;

import androidx.lifecycle.ViewModelKt;

import app.cleaner.ScanReviewViewModel;
import app.cleaner.ToggleItemJob;

import bp.a_2;

import kotlinx.coroutines.Dispatchers;

import mp.j0_2;

import no.d0_2;

/**
 * Starts ToggleItemJob for $index with Dispatchers.getIO().
 */
public final class ViewModelIoLauncher implements a_2 {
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
        // The job receives the same view model that g1_2.i is called with.
        j0_2.o(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new ToggleItemJob(this.$index, viewModel, null), 2);
        return d0_2.a;
    }
}

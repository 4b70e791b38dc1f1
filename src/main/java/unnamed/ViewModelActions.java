/*
 * Click callbacks for a ScanReviewViewModel, one per kind. Kinds 0 and 5 launch AddToFavoritesJob
 * or SelectAllJob in the view model's scope on the IO dispatcher. The other kinds call view model
 * methods, or pass false or null to its LiveData fields, on the calling thread.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;

import app.cleaner.AddToFavoritesJob;
import app.cleaner.ScanReviewViewModel;
import app.cleaner.SelectAllJob;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

public final class ViewModelActions implements kotlin.jvm.functions.Function0 {
    // Selects which view model action runs on invoke
    public final int kind;
    public final ScanReviewViewModel $viewModel;

    public ViewModelActions(ScanReviewViewModel viewModel, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ScanReviewViewModel viewModel = this.$viewModel;
                    // The job gets true as its second argument and runs without being awaited.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToFavoritesJob(viewModel, true, null));
                    return d0_2.a;
                }
            case 1:
                this.$viewModel.refreshIfRequested(false);
                return d0_2.a;
            case 2:
                this.$viewModel.selectionModeState.j(Boolean.FALSE);
                return d0_2.a;
            case 3:
                this.$viewModel.messages.j(Boolean.FALSE);
                return d0_2.a;
            case 4:
                {
                    ScanReviewViewModel viewModel = this.$viewModel;
                    // The error flag is cleared before loadGroups is called, and busyState is
                    // cleared after it, both with the same Boolean.FALSE.
                    LiveData errorState = viewModel.errorState;
                    Boolean hidden = Boolean.FALSE;
                    errorState.j(hidden);
                    viewModel.loadGroups();
                    viewModel.busyState.j(hidden);
                    return d0_2.a;
                }
            case 5:
                {
                    ScanReviewViewModel viewModel = this.$viewModel;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectAllJob(viewModel, null));
                    return d0_2.a;
                }
            default:
                this.$viewModel.mutableGroupSelection.k(null);
                return d0_2.a;
        }
    }
}

/*
 * A no-argument callback that starts one job in the view model's viewModelScope and returns
 * without waiting. Kind 1 publishes UI state, kind 2 deletes the selected files and any other kind
 * starts a scan. Jobs in viewModelScope are cancelled when the view model is cleared.
 */
package app.scan2;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ScanViewModel viewModel;

    public LaunchAction(ScanViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                ScanViewModel publishTarget = viewModel;
                // EmptyCoroutineContext keeps the scope's own dispatcher, which is the main thread
                // for viewModelScope. The other two jobs run on the IO dispatcher instead.
                BuildersKt.launch(ViewModelKt.getViewModelScope(publishTarget), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PublishUiStateJob(publishTarget, null));
                return no.d0_2.a;
            case 2:
                ScanViewModel deleteTarget = viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(deleteTarget), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSelectedFilesJob(deleteTarget, null));
                return no.d0_2.a;
            default:
                ScanViewModel scanTarget = viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(scanTarget), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanStartJob(scanTarget, null));
                return no.d0_2.a;
        }
    }
}

package app.scan2;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import mp.j0_2;

public final class LaunchAction implements bp.a_2 {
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
                j0_2.o(ViewModelKt.getViewModelScope(publishTarget), null, null, new PublishUiStateJob(publishTarget, null), 3);
                return no.d0_2.a;
            case 2:
                ScanViewModel deleteTarget = viewModel;
                j0_2.o(ViewModelKt.getViewModelScope(deleteTarget), Dispatchers.getIO(), null, new DeleteSelectedFilesJob(deleteTarget, null), 2);
                return no.d0_2.a;
            default:
                ScanViewModel scanTarget = viewModel;
                j0_2.o(ViewModelKt.getViewModelScope(scanTarget), Dispatchers.getIO(), null, new ScanStartJob(scanTarget, null), 2);
                return no.d0_2.a;
        }
    }
}

/*
 * Actions run from the scan screen. Each writes to or reads a shared MutableState and launches
 * view-model work on the IO dispatcher in the view model's scope. Kind 0 stores a paywall trigger
 * for the promotion dialog and launches scan start bookkeeping. Kind 1 starts a scan in the mode
 * held in the state. Any other kind clears a Boolean flag before launching its coroutine.
 */
package app.scan3;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

public final class ScanScreenAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState stateHolder;
    public final ScanViewModel viewModel;

    public ScanScreenAction(MutableState stateHolder, ScanViewModel viewModel, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }

    /**
     * The two-argument form fixes kind 1, so the state it receives must hold a ScanMode or null.
     */
    public ScanScreenAction(ScanViewModel viewModel, MutableState stateHolder) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AvPaywallTrigger trigger = new AvPaywallTrigger("AvPromotionDialog - Scan Screen");
                    // setValue runs synchronously here, while the launched coroutine runs later on
                    // IO, so the trigger is in place before that work starts.
                    stateHolder.setValue(trigger);
                    ScanViewModel viewModel = this.viewModel;
                    viewModel.getClass();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanStartCoroutine(viewModel, null));
                    return no.d0_2.a;
                }
            case 1:
                {
                    // Only QUICK takes the direct startScan path. Any other value, including null,
                    // goes to ComprehensiveScanCoroutine.
                    ScanMode value = (ScanMode) stateHolder.getValue();
                    ScanMode quick = ScanMode.QUICK;
                    ScanViewModel viewModel = this.viewModel;
                    if (value == quick) {
                        viewModel.startScan(false, false);
                    } else {
                        viewModel.getClass();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ComprehensiveScanCoroutine(viewModel, null));
                    }
                    return no.d0_2.a;
                }
            default:
                {
                    Boolean flag = Boolean.FALSE;
                    // The flag is cleared before the launch, so the state change does not wait for
                    // the background work.
                    stateHolder.setValue(flag);
                    ScanViewModel viewModel = this.viewModel;
                    viewModel.getClass();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DialogDismissCoroutine(viewModel, null));
                    return no.d0_2.a;
                }
        }
    }
}

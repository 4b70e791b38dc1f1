/*
 * Callback that first sets the given MutableState to false and then starts LaunchIoSave in the
 * owner's viewModelScope on the Default dispatcher. Both kind branches perform the same steps.
 */
package app.navigation2;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

public final class ResetAndLaunch implements Function0 {

    public final int kind;
    public final MutableState state;
    public final NavigationViewModel owner;

    public ResetAndLaunch(MutableState state, NavigationViewModel owner, int b) {
        this.kind = b;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The state is cleared synchronously before the launch, so readers see false even
                // if the save never runs.
                state.setValue(Boolean.FALSE);
                NavigationViewModel owner = this.owner;
                // A null owner throws here, but only after the state has already been set to
                // false.
                owner.getClass();
                // The returned Job is discarded, so the save goes ahead without holding up the
                // caller.
                BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchIoSave(owner, null));
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(Boolean.FALSE);
                NavigationViewModel owner = this.owner;
                owner.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchIoSave(owner, null));
                return Unit.INSTANCE;
            }
        }
    }
}

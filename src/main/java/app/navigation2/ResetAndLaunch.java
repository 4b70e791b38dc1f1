package app.navigation2;

import androidx.compose.runtime.n1_2;
import androidx.lifecycle.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

public final class ResetAndLaunch implements Function0 {

    public final int kind;
    public final n1_2 state;
    public final NavigationViewModel owner;

    public ResetAndLaunch(n1_2 state, NavigationViewModel owner, int b) {
        this.kind = b;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Both kinds do the same work. They clear the flag, then launch LaunchIoSave on
        // Dispatchers.getDefault().
        switch (kind) {
            case 0: {
                // The flag is cleared first, so it stays false even if the launch below throws.
                state.setValue(Boolean.FALSE);
                NavigationViewModel owner = this.owner;
                // Throws on a null owner before anything is launched.
                owner.getClass();
                BuildersKt.launch(g1_2.i(owner), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchIoSave(owner, null));
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(Boolean.FALSE);
                NavigationViewModel owner = this.owner;
                owner.getClass();
                BuildersKt.launch(g1_2.i(owner), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchIoSave(owner, null));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Callback that starts LaunchIoRefresh in the owner's viewModelScope on the Default dispatcher.
 * The two kind branches run identical steps, so the value of kind does not change the outcome.
 */
package app.navigation2;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

public final class LaunchCleanup implements Function0 {

    public final int kind;
    public final NavigationViewModel owner;

    public LaunchCleanup(NavigationViewModel owner, int b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                NavigationViewModel owner = this.owner;
                // If owner is null this throws before any coroutine is launched.
                owner.getClass();
                // launch returns at once, and the Job it returns is dropped. The refresh runs
                // later and is cancelled together with the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchIoRefresh(owner, null));
                return Unit.INSTANCE;
            }
            default: {
                NavigationViewModel owner = this.owner;
                owner.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchIoRefresh(owner, null));
                return Unit.INSTANCE;
            }
        }
    }
}

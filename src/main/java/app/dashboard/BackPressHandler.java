/*
 * Acts as a no-argument callback whose behaviour the constructor fixes through mode. In mode 0,
 * built from a scope and a Context, the first call sets a boolean state and shows a short toast,
 * while a call made with that state already true launches WarmupJob in the scope. In mode 1, built
 * from a SelbeRixViewModel, each call launches ConsentCoroutine in the view model's scope with a
 * checked flag and then sets the state true.
 */
package app.dashboard;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.scan5.SelbeRixViewModel;
import app.scan5.ConsentCoroutine;
import app.scan5.SimpleScanScreenKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

public final class BackPressHandler implements Function0 {
    public final int mode;
    public final MutableState state;
    /**
     * Holds a CoroutineScope in mode 0 and a SelbeRixViewModel in mode 1; invoke casts it by mode,
     * so it must match the constructor that set mode.
     */
    public final Object target;
    /**
     * Holds the Context in mode 0 and the checked MutableState in mode 1.
     */
    public final Object argument;

    public BackPressHandler(MutableState state, CoroutineScope scope, Context context) {
        this.mode = 0;
        this.state = state;
        this.target = scope;
        this.argument = context;
    }

    public BackPressHandler(SelbeRixViewModel selbeRixViewModel, MutableState state, MutableState checkedState) {
        this.mode = 1;
        this.target = selbeRixViewModel;
        this.state = state;
        this.argument = checkedState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The first press sets the flag and shows a hint; a press with the flag set launches WarmupJob.
                if ((Boolean) this.state.getValue()) {
                    WarmupJob warmupJob = new WarmupJob();
                    BuildersKt.launch((CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, warmupJob);
                } else {
                    this.state.setValue(Boolean.TRUE);
                    Context context = (Context) this.argument;
                    Toast.makeText(context, context.getString(ee.evralor.security.R.string.press_back_again_to_exit_the_app), 0).show();
                }
                return d0_2.a;
            }
            default: {
                // The checked value is read once, before launching, so the coroutine receives the
                // value current at the moment of the call.
                boolean checked = SimpleScanScreenKt.readBoolean((MutableState) this.argument);
                SelbeRixViewModel selbeRixViewModel = (SelbeRixViewModel) this.target;
                BuildersKt.launch(ViewModelKt.getViewModelScope(selbeRixViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConsentCoroutine(selbeRixViewModel, checked, null));
                // The state is set true right after the launch returns, without waiting for the
                // consent coroutine to finish.
                this.state.setValue(Boolean.TRUE);
                return d0_2.a;
            }
        }
    }
}

/*
 * A no-argument callback that sets flag to true when the view model reports breaches, and
 * otherwise runs fallback instead. It returns no.d0_2.a in every case.
 */
package app.scan2;

import androidx.compose.runtime.MutableState;

public final class CheckAndSetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final ScanViewModel viewModel;

    public final kotlin.jvm.functions.Function0 fallback;

    public final MutableState flag;

    public CheckAndSetAction(ScanViewModel viewModel, kotlin.jvm.functions.Function0 fallback, MutableState flag, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.fallback = fallback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same code, so kind does not change the outcome.
        switch (kind) {
            case 1:
                if (viewModel.hasBreaches()) {
                    flag.setValue(Boolean.TRUE);
                } else {
                    fallback.invoke();
                }
                return no.d0_2.a;
            default:
                if (viewModel.hasBreaches()) {
                    flag.setValue(Boolean.TRUE);
                } else {
                    fallback.invoke();
                }
                return no.d0_2.a;
        }
    }
}

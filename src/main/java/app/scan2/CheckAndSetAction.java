package app.scan2;

import androidx.compose.runtime.MutableState;

public final class CheckAndSetAction implements bp.a_2 {
    public final int kind;

    public final ScanViewModel viewModel;

    public final bp.a_2 fallback;

    public final MutableState flag;

    public CheckAndSetAction(ScanViewModel viewModel, bp.a_2 fallback, MutableState flag, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.fallback = fallback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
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

package app.scan2;

import app.display.AppInfoDisplay;
import java.util.ArrayList;
import java.util.Collection;
import kotlinx.coroutines.CoroutineScope;
import pp.g1_2;
import qf.y1_2;

public final class ToggleSelectionCoroutine extends uo.i_2 implements bp.p_2 {
    public final ScanViewModel viewModel;

    public final AppInfoDisplay item;

    public ToggleSelectionCoroutine(ScanViewModel viewModel, AppInfoDisplay item, so.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final so.e_2 i(Object value, so.e_2 completion) {
        return new ToggleSelectionCoroutine(viewModel, item, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ToggleSelectionCoroutine) i((CoroutineScope) value, (so.e_2) completion)).k(no.d0_2.a);
        return no.d0_2.a;
    }

    @Override
    public final Object k(Object result) {
        to.a_2 suspended = to.a_2.COROUTINE_SUSPENDED;
        y1_2.G(result);

        ScanViewModel vm = viewModel;
        Collection current = (Collection) vm.mutableDetails.getValue();
        ArrayList selected = oo.n_2.u0(current);
        AppInfoDisplay item = this.item;
        if (selected.contains(item)) {
            selected.remove(item);
            String oldName = item.appName;
        } else {
            selected.add(item);
            String newName = item.appName;
        }

        g1_2 mutableState = vm.mutableDetails;
        mutableState.l(null, selected);
        return no.d0_2.a;
    }
}

/*
 * A coroutine body that flips one item's membership in the view model's selected list. It copies
 * the current list, removes the item if present or appends it otherwise, and sets the copy as the
 * new value. It runs without suspending.
 */
package app.scan2;

import app.display.AppInfoDisplay;
import java.util.ArrayList;
import java.util.Collection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;

public final class ToggleSelectionCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;

    public final AppInfoDisplay item;

    public ToggleSelectionCoroutine(ScanViewModel viewModel, AppInfoDisplay item, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new ToggleSelectionCoroutine(viewModel, item, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ToggleSelectionCoroutine) i((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).k(no.d0_2.a);
        return no.d0_2.a;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        ScanViewModel vm = viewModel;
        Collection current = (Collection) vm.getMutableDetails().getValue();
        // The copy is edited so the old list value stays unchanged and the flow receives a new
        // list object. The cast holds because toMutableList returns an ArrayList.
        ArrayList selected = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(current);
        AppInfoDisplay item = this.item;
        // contains and remove both go by equals, and remove drops only the first match.
        if (selected.contains(item)) {
            selected.remove(item);
            String oldName = item.getAppName();
        } else {
            selected.add(item);
            String newName = item.getAppName();
        }

        MutableStateFlow mutableState = vm.getMutableDetails();
        // MutableStateFlow skips values equal to the current one. A toggled list always differs in
        // size from the old one, so the new value is always published.
        mutableState.setValue(selected);
        return no.d0_2.a;
    }
}

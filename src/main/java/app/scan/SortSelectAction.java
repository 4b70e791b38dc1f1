/*
 * A no-argument action chosen by kind. Kinds 0, 1 and 2 send SORT_SIZE, SORT_DATE or SORT_NAME to
 * the selection callback and then set the shared state to false. Any other kind forwards the
 * state's current value to the callback and leaves the state unchanged.
 */
package app.scan;

import androidx.compose.runtime.MutableState;

import app.media.SortOption;

import no.d0_2;

public final class SortSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final MutableState expandedState;

    public SortSelectAction(kotlin.jvm.functions.Function1 onSelect, MutableState state, int i) {
        this.kind = i;
        this.onSelect = onSelect;
        this.expandedState = state;
    }

    @Override
    public final Object invoke() {
        // In the first three cases the callback runs before the state is reset, so it still sees
        // the previous value.
        switch (this.kind) {
            case 0:
                SortOption sortOption = SortOption.SORT_SIZE;
                this.onSelect.invoke(sortOption);
                Boolean bool = Boolean.FALSE;
                this.expandedState.setValue(bool);
                break;
            case 1:
                SortOption sortOption2 = SortOption.SORT_DATE;
                this.onSelect.invoke(sortOption2);
                Boolean bool2 = Boolean.FALSE;
                this.expandedState.setValue(bool2);
                break;
            case 2:
                SortOption sortOption3 = SortOption.SORT_NAME;
                this.onSelect.invoke(sortOption3);
                Boolean bool3 = Boolean.FALSE;
                this.expandedState.setValue(bool3);
                break;
            default:
                // The state's value, of whatever type it holds, becomes the callback's argument.
                Object value = this.expandedState.getValue();
                this.onSelect.invoke(value);
                break;
        }
        return d0_2.a;
    }
}

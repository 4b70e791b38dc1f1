/*
 * One restart lambda serves two composables, and the constructor decides which. The overload that
 * takes a Function0 sets kind 0 and replays GroupEntryRow, while the overload that takes a Double
 * sets kind 1 and replays GridItemSlot. $visible is typed Object so it can hold either value, and
 * invoke casts it back according to kind. Neither constructor stores its trailing changed
 * argument.
 */
package quadatro;

import androidx.compose.runtime.Composer;

import app.cleaner.GroupEntry;
import app.gallery.grid.GridItemSlotKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import no.d0_2;

public final class AdSectionLambda implements Function2 {
    // 0 renders the group entry row, otherwise the grid item slot
    public final int kind;
    public final int $adIndex;
    public final boolean $enabled;
    public final Function1 $onSelect;
    public final int $slot;
    public final GroupEntry $viewModel;
    /**
     * Holds a Function0 when kind is 0 and a Double when kind is 1. The casts in invoke rely on
     * this pairing, and a mismatch would throw ClassCastException.
     */
    public final Object $visible;
    public final Function0 $onToggle;

    public AdSectionLambda(GroupEntry viewModel, int adIndex, int slot, Function0 onToggle, boolean enabled, Function0 visible, Function1 onSelect, int changed) {
        this.kind = 0;
        this.$viewModel = viewModel;
        this.$adIndex = adIndex;
        this.$slot = slot;
        this.$onToggle = onToggle;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$onSelect = onSelect;
    }

    public AdSectionLambda(GroupEntry viewModel, boolean enabled, int adIndex, int slot, Double visible, Function0 onToggle, Function1 onSelect, int changed) {
        this.kind = 1;
        $viewModel = viewModel;
        $enabled = enabled;
        $adIndex = adIndex;
        $slot = slot;
        $visible = visible;
        $onToggle = onToggle;
        $onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The flags are the constant 1 rather than a captured value, because the
                    // constructors drop their changed argument.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    GroupEntryRowKt.GroupEntryRow($viewModel, $adIndex, $slot, $onToggle, $enabled, (Function0) $visible, $onSelect, composer, changed);
                    return d0_2.a;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    // GridItemSlot takes enabled before the two indices and the Double before
                    // onToggle, so the argument order differs from the row branch.
                    GridItemSlotKt.GridItemSlot($viewModel, $enabled, $adIndex, $slot, (Double) $visible, $onToggle, $onSelect, composer, changed);
                    return d0_2.a;
                }
        }
    }
}

/*
 * Forwards a string and a Function0 to one of three composable functions chosen by kind: kind 0
 * uses SortControlsKt.SortDropdown, kind 1 uses LabelRows.Row, and any other value uses
 * LinkRows.Row. Each call takes the composer from the first argument and a value computed by
 * updateChangedFlags.
 */
package app.ui.sort;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import labels.LabelRows;

import links.LinkRows;

public final class TextSwitchLambda implements Function2 {
    public final int kind;
    public final String selected;
    public final Function0 button;

    public TextSwitchLambda(String selected, Function0 button, int changed, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.button = button;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = kind;
        Composer composer = (Composer) composerArg;
        // Kinds 0 and 1 pass 49 to updateChangedFlags, and every other kind passes 1. These
        // constants are fixed in each branch.
        switch (currentKind) {
            case 0:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                    SortControlsKt.SortDropdown(this.selected, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                    LabelRows.Row(this.selected, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 and 1 renders LinkRows.Row.
            default:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    LinkRows.Row(this.selected, this.button, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

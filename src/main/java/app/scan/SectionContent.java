/*
 * Stores every argument of a ResultActions call so that composable can be replayed with the same
 * header, string, three actions, selection flag, second string, sort option and callback. invoke
 * null-checks the integer argument, ORs 1 into the stored changed flags and passes them through
 * updateChangedFlags. The value in identity is handed on as the final int argument.
 */
package app.scan;

import androidx.compose.runtime.Composer;

import app.media.SortOption;

import cleaner.SectionHeader;

import no.d0_2;

public final class SectionContent implements kotlin.jvm.functions.Function2 {
    public final int changedBits;
    public final SectionHeader header;
    public final SortOption icon;
    /**
     * Last int argument to ResultActions, taken from the constructor's final parameter.
     */
    public final int identity;
    public final String index;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onShare;
    public final String provided;
    public final kotlin.jvm.functions.Function1 selected;

    public SectionContent(SectionHeader sectionHeader, String str, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, boolean z, String str2, SortOption sortOption, kotlin.jvm.functions.Function1 onSelect, int i, int i2) {
        this.header = sectionHeader;
        this.index = str;
        this.onAction = action;
        this.onEdit = action2;
        this.onShare = action3;
        this.isSelected = z;
        this.provided = str2;
        this.icon = sortOption;
        this.selected = onSelect;
        this.changedBits = i;
        this.identity = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For changedBits 4 the value handed on is 5; the incoming integer plays no part.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CleanerComponentsKt.ResultActions(this.header, this.index, this.onAction, this.onEdit, this.onShare, this.isSelected, this.provided, this.icon, this.selected, composer, changed, this.identity);
        return d0_2.a;
    }
}

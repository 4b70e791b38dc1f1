package app.scan;

import androidx.compose.runtime.Composer;

import app.media.SortOption;

import cleaner.SectionHeader;

import no.d0_2;

/**
 * Captures every ResultActions argument so the same call can be replayed with the stored values.
 */
public final class SectionContent implements bp.p_2 {
    public final int changedBits;
    public final SectionHeader header;
    public final SortOption icon;
    public final int identity;
    public final String index;
    public final boolean isSelected;
    public final bp.a_2 onAction;
    public final bp.a_2 onEdit;
    public final bp.a_2 onShare;
    public final String provided;
    public final bp.l selected;

    public SectionContent(SectionHeader sectionHeader, String str, bp.a_2 action, bp.a_2 action2, bp.a_2 action3, boolean z, String str2, SortOption sortOption, bp.l onSelect, int i, int i2) {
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
        // Bit 0 is forced on, whatever changedBits holds. identity is passed through unchanged as
        // the final argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CleanerComponentsKt.ResultActions(this.header, this.index, this.onAction, this.onEdit, this.onShare, this.isSelected, this.provided, this.icon, this.selected, composer, changed, this.identity);
        return d0_2.a;
    }
}

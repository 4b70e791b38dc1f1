/*
 * Holds the arguments of two composable calls so they can be replayed with a Composer and an
 * Integer. Kind 0 re-invokes TitleBar with a string, three actions, an enabled flag, a sort option
 * and a selection callback. Kind 1 re-invokes CategorySection with a string, an icon, a label, a
 * flag, two actions and a media view model. Fields typed Object carry different values per kind
 * and are cast back in invoke; each replay ORs 1 into the stored changed flags and forwards the
 * defaults mask unchanged.
 */
package app.scan;

import androidx.compose.runtime.Composer;

import app.cache.CategorySectionKt;

import app.media.MediaViewModel;
import app.media.SortOption;

import no.d0_2;

public final class ListContent implements kotlin.jvm.functions.Function2 {
    /**
     * The TitleBar constructor sets 0 and the CategorySection one sets 1; any value other than 0
     * runs the CategorySection branch.
     */
    public final int kind;
    public final int changedBits;
    public final int defaultBits;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final kotlin.jvm.functions.Function0 secondaryAction;
    /**
     * Slot meanings per kind: iconOrAction is the third action for kind 0 and the icon for kind 1,
     * sortOrLabel is a SortOption or a String label, and handlerOrModel is the Function1 or the
     * MediaViewModel. Each constructor sets kind together with these types, so the casts in invoke
     * match.
     */
    public final Object iconOrAction;
    public final Object sortOrLabel;
    public final Object handlerOrModel;
    /**
     * String passed as the first argument of whichever composable is replayed.
     */
    public final String provided;

    public ListContent(String str, t1.f_2 icon, String str2, boolean z, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, MediaViewModel mediaViewModel, int i, int i2) {
        this.kind = 1;
        this.provided = str;
        this.iconOrAction = icon;
        this.sortOrLabel = str2;
        this.enabled = z;
        this.primaryAction = action;
        this.secondaryAction = action2;
        this.handlerOrModel = mediaViewModel;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // With changedBits 0 the value handed to updateChangedFlags is 1.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.handlerOrModel;
                int defaults = this.defaultBits;
                CleanerComponentsKt.TitleBar(this.provided, this.primaryAction, this.secondaryAction, (kotlin.jvm.functions.Function0) this.iconOrAction, this.enabled, (SortOption) this.sortOrLabel, onSelect, composer, changed, defaults);
                return d0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                t1.f_2 icon = (t1.f_2) this.iconOrAction;
                MediaViewModel mediaViewModel = (MediaViewModel) this.handlerOrModel;
                int defaults2 = this.defaultBits;
                CategorySectionKt.CategorySection(this.provided, icon, (String) this.sortOrLabel, this.enabled, this.primaryAction, this.secondaryAction, mediaViewModel, composer2, changed2, defaults2);
                return d0_2.a;
        }
    }

    /**
     * TitleBar shape: the third action goes into iconOrAction and the sort option into
     * sortOrLabel.
     */
    public ListContent(String str, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, boolean z, SortOption sortOption, kotlin.jvm.functions.Function1 onSelect, int i, int i2) {
        this.kind = 0;
        this.provided = str;
        this.primaryAction = action;
        this.secondaryAction = action2;
        this.iconOrAction = action3;
        this.enabled = z;
        this.sortOrLabel = sortOption;
        this.handlerOrModel = onSelect;
        this.changedBits = i;
        this.defaultBits = i2;
    }
}

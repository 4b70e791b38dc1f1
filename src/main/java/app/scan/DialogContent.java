/*
 * Captures the arguments of one composable call so it can be replayed later with a Composer and an
 * Integer. Kinds 0 and 1 replay SectionInfo with a modifier, header, Boolean, Long and click
 * action, and kind 2 replays AnalyticsDialog with a settings repository, two strings and two
 * actions. The Object fields carry different types per kind and are cast back in invoke. Each
 * replay ORs 1 into the stored changed flags, passes the result through updateChangedFlags and
 * forwards the defaults mask unchanged.
 */
package app.scan;

import androidx.compose.runtime.Composer;

import app.analytics.AnalyticsDialogKt;
import app.settings2.SettingsRepo;

import cleaner.SectionHeader;

import no.d0_2;

public final class DialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 2 by the first constructor and to the caller's choice by the second; 0 and 1 both run
     * SectionInfo, any other value runs AnalyticsDialog.
     */
    public final int kind;
    /**
     * Changed flags from the original call; invoke ORs in 1 before updating them.
     */
    public final int changedBits;
    public final int defaultBits;
    /**
     * Slot meanings depend on kind: countOrAction holds a Long for kinds 0 and 1 but the second
     * action for kind 2, and stateOrText holds a Boolean or the second string.
     */
    public final Object subject;
    public final Object headerOrTitle;
    public final Object stateOrText;
    public final kotlin.jvm.functions.Function0 action;
    public final Object countOrAction;

    public DialogContent(SettingsRepo cacheStore, String str, String str2, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, int i, int i2) {
        this.kind = 2;
        this.subject = cacheStore;
        this.headerOrTitle = str;
        this.stateOrText = str2;
        this.action = action;
        this.countOrAction = action2;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // With changedBits 6 this passes 7 to updateChangedFlags.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Boolean state = (Boolean) this.stateOrText;
                kotlin.jvm.functions.Function0 onClick = this.action;
                int defaults = this.defaultBits;
                SectionInfoKt.SectionInfo((androidx.compose.ui.Modifier) this.subject, (SectionHeader) this.headerOrTitle, state, (Long) this.countOrAction, onClick, composer, changed, defaults);
                return d0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.countOrAction;
                int defaults2 = this.defaultBits;
                AnalyticsDialogKt.AnalyticsDialog((SettingsRepo) this.subject, (String) this.headerOrTitle, (String) this.stateOrText, this.action, secondAction, composer2, changed2, defaults2);
                return d0_2.a;
        }
    }

    /**
     * Kind comes from the last argument, so callers pick 0 or 1 here; both replay the same
     * composable.
     */
    public DialogContent(androidx.compose.ui.Modifier modifier, SectionHeader sectionHeader, Boolean bool, Long count, kotlin.jvm.functions.Function0 action, int i, int i2, int i3) {
        this.kind = i3;
        this.subject = modifier;
        this.headerOrTitle = sectionHeader;
        this.stateOrText = bool;
        this.countOrAction = count;
        this.action = action;
        this.changedBits = i;
        this.defaultBits = i2;
    }
}

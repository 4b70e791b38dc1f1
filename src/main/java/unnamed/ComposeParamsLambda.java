/*
 * Adapts stored values into composable content, pairing one boolean with two captured objects. On
 * invoke it casts the objects back and forwards them to one of seven row or section composables,
 * chosen by kind. The int flags that each constructor takes is not stored; each branch instead
 * passes a fixed mask through updateChangedFlags. The objects in first and second must match the
 * casts of the chosen branch, or invoke throws ClassCastException.
 */
package unnamed;

import app.analytics.AnalyticsUtil;

import androidx.compose.runtime.Composer;

import cleaner.CleanerItem;
import cleaner.ScanState;

import app.ui.components.CheckboxRowComponents;

import core.FunctionValue;

import app.display.AppInfoDisplay;

import app.breach.ui.BreachScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import modifier.UiModifier;

import no.d0_2;

import app.scan.SimilarPicsListItemKt;

import app.ui2.SecurityScreens;

import ui.ScreenComposables;

public final class ComposeParamsLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    public final Object first;
    /**
     * Passed through unchanged as the single boolean argument of whichever composable the kind
     * selects.
     */
    public final boolean enabled;
    public final Object second;

    public ComposeParamsLambda(Object first, boolean enabled, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
    }

    /**
     * Always builds kind 4, the email list, storing the list in first and the dismiss callback in
     * second.
     */
    public ComposeParamsLambda(List first, kotlin.jvm.functions.Function1 onDismissed, boolean enabled, int flags) {
        this.kind = 4;
        this.first = first;
        this.second = onDismissed;
        this.enabled = enabled;
    }

    /**
     * Stores the function value in first; the kinds that cast first to Function0 or Function1
     * depend on this slot.
     */
    public ComposeParamsLambda(boolean enabled, FunctionValue function, Object second, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = function;
        this.second = second;
    }

    @Override // Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0:
                // The incoming mask is only checked to be a non-null Number; its value is never
                // read.
                Composer composer = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                ScreenComposables.ScanStateSection((ScanState) this.first, this.enabled, (AnalyticsUtil) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return d0_2.a;
            case 1:
                Composer composer2 = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                // This branch alone passes 49 instead of 1 through updateChangedFlags.
                ScreenComposables.ActionSection(this.enabled, (Function0) this.first, (ActionHandler) this.second, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return d0_2.a;
            case 2:
                Composer composer3 = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                CheckboxRowComponents.CheckboxRow((String) this.first, this.enabled, (kotlin.jvm.functions.Function1) this.second, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return d0_2.a;
            case 3:
                Composer composer4 = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                SimilarPicsListItemKt.SimilarPicsListItem((CleanerItem) this.first, this.enabled, (Function0) this.second, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return d0_2.a;
            case 4:
                Composer composer5 = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                // The argument order differs here: the boolean comes third, after the list and the
                // callback.
                BreachScreenKt.EmailList((List) this.first, (kotlin.jvm.functions.Function1) this.second, this.enabled, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return d0_2.a;
            case 5:
                Composer composer6 = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                ScreenComposables.AppInfoItem((AppInfoDisplay) this.first, this.enabled, (Function0) this.second, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return d0_2.a;
            // Any kind other than 0 to 5 reaches CyberRiskCheckRow, with first cast to Function1
            // and second to the modifier.
            default:
                Composer composer7 = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                SecurityScreens.CyberRiskCheckRow(this.enabled, (kotlin.jvm.functions.Function1) this.first, (UiModifier) this.second, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return d0_2.a;
        }
    }
}

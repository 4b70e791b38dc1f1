/*
 * Packs one of seven composable calls and its two arguments into a single Function2 that receives
 * a Composer and an Integer. kind picks the call, and arg0 and arg1 are cast to the types that
 * call expects. flags is combined with 1 before being passed through updateChangedFlags. A wrong
 * pairing of kind and argument types shows up only when invoke runs, as a ClassCastException.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import appuninstall.AppUninstallerViewModel;

import cleaner.CleanerScanState;

import com.google.android.gms.internal.gtm.w2_2;

import app.ui.components.ActionRowComponents;

import app.paywall2.SubscriptionOptionsKt;

import kotlin.Unit;

import app.scan.CleanerScreens;

import ui.UiModifier;

import uninstallui.AppUninstallerScreens;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final int flags;

    /**
     * Parameters come in the order flags, kind, arg0, arg1, not the field order, so swapping the
     * two ints selects a different call.
     */
    public ComposableWrapper(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.arg0;
                Function0 action = (Function0) this.arg1;
                // Every branch sets bit 0 before calling updateChangedFlags; for stored flags 6,
                // the value passed in is 7.
                int viewModelFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                com.facebook.appevents.j_2.b(settingsViewModel, action, composer, viewModelFlags);
                break;
            case 1:
                String text = (String) this.arg0;
                Function0 rowAction = (Function0) this.arg1;
                int rowFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionRowComponents.ClickableRow(text, rowAction, composer, rowFlags);
                break;
            case 2:
                CleanerScanState cleanerScanState = (CleanerScanState) this.arg0;
                String label = (String) this.arg1;
                int animationFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CleanerScreens.ScanAnimation(cleanerScanState, label, composer, animationFlags);
                break;
            case 3:
                Long value = (Long) this.arg0;
                Function0 valueAction = (Function0) this.arg1;
                int valueFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                w2_2.a(value, valueAction, composer, valueFlags);
                break;
            case 4:
                Function1 handler = (Function1) this.arg0;
                Function0 selectionAction = (Function0) this.arg1;
                int selectionFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // This call takes its arguments in a different order from the others: flags first,
                // then the composer, then arg1 before arg0.
                w2_2.b(selectionFlags, composer, selectionAction, handler);
                break;
            case 5:
                AppUninstallerViewModel appUninstallerViewModel = (AppUninstallerViewModel) this.arg0;
                Function0 uninstallerAction = (Function0) this.arg1;
                int uninstallerFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUninstallerScreens.UninstallerContent(appUninstallerViewModel, uninstallerAction, composer, uninstallerFlags);
                break;
            // Any kind outside 0 to 5, including negative values, lands here and expects an
            // Integer and a UiModifier.
            default:
                Integer badgeValue = (Integer) this.arg0;
                UiModifier modifier = (UiModifier) this.arg1;
                int badgeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SubscriptionOptionsKt.DiscountBadge(badgeValue, modifier, composer, badgeFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one PermissionRequestDialog call and replays them when invoked with a
 * composer and an Integer. The Integer is unboxed, so it must be non-null, but its value is
 * ignored. changedBits, with its low bit forced on, goes through updateChangedFlags instead.
 */
package app.paywall.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.SettingsRepo;
import app.util2.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Unit;

// Paywall plan content shim.
public final class PaywallPlanContent implements Function2 {
    public final List items;
    public final String title;
    /**
     * Filled from the constructor's type parameter and passed to the dialog as its third argument.
     */
    public final String subtitle;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onDismiss;
    public final SettingsRepo theme;
    /**
     * Filled from the constructor's v parameter; it is the only source of the flags passed to the
     * dialog.
     */
    public final int changedBits;

    public PaywallPlanContent(
            List items,
            String title,
            String type,
            Function0 onPrimary,
            Function0 onSecondary,
            Function0 onDismiss,
            SettingsRepo theme,
            int v) {
        this.items = items;
        this.title = title;
        this.subtitle = type;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.theme = theme;
        this.changedBits = v;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer v = (Composer) o;
        ((Integer) o2).intValue();
        // The arguments must stay in PermissionRequestDialog's order: items, title, subtitle, the
        // three callbacks, theme, composer, then flags. For example, a changedBits of 0 is passed
        // as updateChangedFlags(1).
        AppUtils.PermissionRequestDialog(items, title, subtitle, onPrimary, onSecondary, onDismiss, theme, v, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}

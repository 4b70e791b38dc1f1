/*
 * Zero-argument action that navigates to one of three fixed routes through
 * NavigationExt.navigateTo. It passes along the stored lifecycle, and variant decides the route.
 */
package app.drasatra;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import app.routing.NavigationExt;

import kotlin.Unit;

public final class NavigateToSectionAction implements Function0 {
    public final int variant;
    public final Lifecycle $backStackEntry;
    public final NavController $navigator;

    public NavigateToSectionAction(NavController navigator, Lifecycle backStackEntry, int variant) {
        this.variant = variant;
        this.$navigator = navigator;
        this.$backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke() {
        // Variant 0 goes to "settings" and variant 1 to "breaches". Any other value, including
        // negative ones, goes to "network_security".
        switch (this.variant) {
            case 0:
                NavigationExt.navigateTo(this.$navigator, "settings", this.$backStackEntry);
                return Unit.INSTANCE;
            case 1:
                NavigationExt.navigateTo(this.$navigator, "breaches", this.$backStackEntry);
                return Unit.INSTANCE;
            default:
                NavigationExt.navigateTo(this.$navigator, "network_security", this.$backStackEntry);
                return Unit.INSTANCE;
        }
    }
}

package app.drasatra;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

import app.dispatch2.f0_2;

import navigation.Navigation;

import kotlin.Unit;

public final class NavigateToSectionAction implements Function0 {
    public final int variant;
    public final Lifecycle $backStackEntry;
    public final f0_2 $navigator;

    /**
     * The same back stack entry is passed to every navigation call.
     */
    public NavigateToSectionAction(f0_2 navigator, Lifecycle backStackEntry, int variant) {
        this.variant = variant;
        this.$navigator = navigator;
        this.$backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke() {
        // Variant picks the route: 0 is settings, 1 is breaches, and any other value goes to
        // network_security.
        switch (this.variant) {
            case 0:
                Navigation.navigateTo(this.$navigator, "settings", this.$backStackEntry);
                return Unit.INSTANCE;
            case 1:
                Navigation.navigateTo(this.$navigator, "breaches", this.$backStackEntry);
                return Unit.INSTANCE;
            default:
                Navigation.navigateTo(this.$navigator, "network_security", this.$backStackEntry);
                return Unit.INSTANCE;
        }
    }
}

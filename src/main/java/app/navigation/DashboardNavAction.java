/*
 * Zero-argument callback that either navigates to the "dashboard" route or navigates back, chosen
 * by the kind code fixed at construction. Both paths go through NavigationExt with the stored
 * controller and lifecycle, so one class serves many callers that differ only in their code.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;

import app.routing.NavigationExt;

import androidx.navigation.NavController;

import no.d0_2;

public final class DashboardNavAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Selects the branch in invoke and is never changed after construction.
     */
    public final int kind;
    public final NavController navController;
    public final Lifecycle owner;

    public DashboardNavAction(NavController navController, Lifecycle owner, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kinds 0, 1, 3, 6, 7, 9 and 10 open "dashboard". Kinds 2, 4, 5, 8 and 11 navigate back,
        // and so does any other value, such as 12 or -1, through the default branch. A new code
        // meant to open the dashboard needs its own case, because unknown codes fall through to
        // navigating back.
        switch (this.kind) {
            case 0:
                NavigationExt.navigateTo(this.navController, "dashboard", this.owner);
                return d0_2.a;
            case 1:
                NavigationExt.navigateTo(this.navController, "dashboard", this.owner);
                return d0_2.a;
            case 2:
                NavigationExt.navigateBack(this.navController, this.owner);
                return d0_2.a;
            case 3:
                NavigationExt.navigateTo(this.navController, "dashboard", this.owner);
                return d0_2.a;
            case 4:
                NavigationExt.navigateBack(this.navController, this.owner);
                return d0_2.a;
            case 5:
                NavigationExt.navigateBack(this.navController, this.owner);
                return d0_2.a;
            case 6:
                NavigationExt.navigateTo(this.navController, "dashboard", this.owner);
                return d0_2.a;
            case 7:
                NavigationExt.navigateTo(this.navController, "dashboard", this.owner);
                return d0_2.a;
            case 8:
                NavigationExt.navigateBack(this.navController, this.owner);
                return d0_2.a;
            case 9:
                NavigationExt.navigateTo(this.navController, "dashboard", this.owner);
                return d0_2.a;
            case 10:
                NavigationExt.navigateTo(this.navController, "dashboard", this.owner);
                return d0_2.a;
            case 11:
                NavigationExt.navigateBack(this.navController, this.owner);
                return d0_2.a;
            default:
                NavigationExt.navigateBack(this.navController, this.owner);
                return d0_2.a;
        }
    }
}

/*
 * Callback that navigates the stored controller: kind 0 goes to "av_scan" with a NavigateAction
 * built from the same controller as its options, and any other kind goes to "av_result" with no
 * options.
 */
package app.navigation;

import androidx.navigation.NavController;

import no.d0_2;

public final class SelbeRixAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final NavController navController;

    public SelbeRixAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                this.navController.navigate("av_scan", new NavigateAction(this.navController, 0));
                return d0_2.a;
            default:
                this.navController.navigate("av_result");
                return d0_2.a;
        }
    }
}

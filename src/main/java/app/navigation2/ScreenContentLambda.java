/*
 * Composable content callback that draws one screen for the held ComposeHost, chosen by kind. Kind
 * 0 draws Onboarding, 1 draws Paywall and 2 draws SettingsScreen.Show, each given the
 * NavigationViewModel owner; any other kind draws MainActivity.Content. owner is typed Object so
 * one class can hold either owner type. Each branch's cast depends on the constructor that was
 * used matching the kind.
 */
package app.navigation2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.dispatch2.ComposeHost;
import app.screens2.SettingsScreen;
import app.util3.ComposeUtils;

import ee.evralor.security.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final int kind;
    public final Object owner;
    public final ComposeHost composeHost;

    /**
     * Always sets kind 3, which reaches the MainActivity branch; marker is not read.
     */
    public ScreenContentLambda(MainActivity owner, ComposeHost composeHost, int marker) {
        kind = 3;
        this.owner = owner;
        this.composeHost = composeHost;
    }

    /**
     * kind comes from b, and a is not stored. Kinds 0 to 2 require this constructor, because their
     * casts expect a NavigationViewModel. Passing kind 3 or higher here would send a
     * NavigationViewModel into the MainActivity cast, which throws.
     */
    public ScreenContentLambda(ComposeHost composeHost, NavigationViewModel owner, int a, int b) {
        this.kind = b;
        this.composeHost = composeHost;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Unit result = Unit.INSTANCE;
        ComposeHost composeHost = this.composeHost;
        Object owner = this.owner;
        int kind = this.kind;
        Composer composer1 = (Composer) composer;
        ((Integer) changedFlags).getClass();
        switch (kind) {
            case 0: {
                // Every branch hands the callee updateChangedFlags(1), not the incoming
                // changedFlags.
                int nb = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.Onboarding(composeHost, (NavigationViewModel) owner, composer1, nb);
                break;
            }
            case 1: {
                int nb = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.Paywall(composeHost, (NavigationViewModel) owner, composer1, nb);
                break;
            }
            case 2: {
                int nb = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreen.Show(composeHost, (NavigationViewModel) owner, composer1, nb);
                break;
            }
            default: {
                int changed = MainActivity.DEFAULT_FLAGS;
                int nb = RecomposeScopeImplKt.updateChangedFlags(1);
                ((MainActivity) owner).Content(composeHost, composer1, nb);
                break;
            }
        }
        return result;
    }
}

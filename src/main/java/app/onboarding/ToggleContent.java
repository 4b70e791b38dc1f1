/*
 * Composable lambda that stores every argument of SettingsScreen.SelectableItem and calls it with
 * them when invoked. The changed argument is only cast and null-checked and is not forwarded.
 * flags gets bit 0 set and passes through updateChangedFlags.
 */
package app.onboarding;

import app.settings.SettingsScreen;

import c0.t1_2;

import no.d0_2;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {
    public final t1_2 theme;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final t1.f_2 style;
    public final String title;
    public final String subtitle;
    public final int titleRes;
    public final int flags;
    /**
     * Passed as the final argument of SelectableItem, after the composer and the adjusted flags,
     * without any change.
     */
    public final int extra;

    public ToggleContent(t1_2 theme, boolean enabled, kotlin.jvm.functions.Function0 onClick, t1.f_2 style, String title, String subtitle, int titleRes, int flags, int extra) {
        this.theme = theme;
        this.enabled = enabled;
        this.onClick = onClick;
        this.style = style;
        this.title = title;
        this.subtitle = subtitle;
        this.titleRes = titleRes;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Because the stored flags are used instead of changedArg, the call sees the same flags on
        // every invocation of this instance.
        int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        t1.f_2 style = this.style;
        int titleRes = this.titleRes;
        int extra = this.extra;
        SettingsScreen.SelectableItem(this.theme, this.enabled, this.onClick, style, this.title, this.subtitle, titleRes, composer, v, extra);
        return d0_2.a;
    }
}

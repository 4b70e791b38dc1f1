package app.settings;

import actions.SuspendAction;
import actions.ZeroArgAction;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import results.VoidResult;

/**
 * Both kinds make the same call. The constructor's third int argument is never stored, and the
 * flags passed are always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ComposableCallWrapper implements SuspendAction {
    public final int kind;
    public final SettingsViewModel owner;
    public final ZeroArgAction callback;

    public ComposableCallWrapper(SettingsViewModel settingsViewModel, ZeroArgAction zeroArgAction, int i, int i2) {
        this.kind = i2;
        this.owner = settingsViewModel;
        this.callback = zeroArgAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                com.facebook.appevents.j_2.c(this.owner, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                com.facebook.appevents.j_2.c(this.owner, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return VoidResult.INSTANCE;
    }
}

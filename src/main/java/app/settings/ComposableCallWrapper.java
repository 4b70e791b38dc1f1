/*
 * Adapts a call that takes the view model, callback, composer and flags to the Function2 shape,
 * which receives a Composer and an Integer.
 */
package app.settings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Both kinds make the same call. The constructor's third int argument is never stored, and the
 * flags passed are always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ComposableCallWrapper implements Function2 {
    public final int kind;
    public final SettingsViewModel owner;
    public final Function0 callback;

    public ComposableCallWrapper(SettingsViewModel settingsViewModel, Function0 zeroArgAction, int i, int i2) {
        this.kind = i2;
        this.owner = settingsViewModel;
        this.callback = zeroArgAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The Integer is unboxed only for its cast, so a
        // non-Integer throws ClassCastException, and its value is otherwise ignored.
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
        return Unit.INSTANCE;
    }
}

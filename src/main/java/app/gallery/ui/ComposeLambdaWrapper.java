/*
 * Adapts one of two composable calls into a Function2 that takes a Composer and a boxed int.
 * invoke casts the first argument, computes changed flags, and then, depending on kind, passes
 * enabled and content either to o0.a_2.f or to ThemeBackground.ThemeBackground before returning
 * Unit. The constructor's mask argument is not stored.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;

import app.theme2.ThemeBackground;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeLambdaWrapper implements Function2 {
    public final boolean enabled;
    public final kotlin.Function content;
    /**
     * Chooses the branch in invoke; it is fixed at construction, so one instance always takes the
     * same path.
     */
    public final int kind;

    public ComposeLambdaWrapper(boolean enabled, kotlin.Function content, int mask, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        // Kinds 0 and 1 both call o0.a_2.f with content as a Function0; any other kind calls
        // ThemeBackground with content cast to androidx.compose.runtime.internal.ComposableLambdaImpl, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                o0.a_2.f(this.enabled, (Function0) this.content, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                o0.a_2.f(this.enabled, (Function0) this.content, composer2, changed);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Apart from the target and the content cast, the only difference from the other
                // branches is the 49 passed to updateChangedFlags instead of 1.
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ThemeBackground.ThemeBackground(this.enabled, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content, composer3, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content callback that draws one ComposeUtils part for the held ComposeHost. kind
 * picks the part: 0 is Header, 1 is Footer, 2 is Body, and any other value is Banner. It receives
 * a Composer and the changed flags, and it returns Unit.
 */
package app.navigation2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.dispatch2.ComposeHost;
import app.util3.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final int kind;
    public final ComposeHost composeHost;

    /**
     * The middle int is not stored; only composeHost and kind are kept.
     */
    public ButtonContentLambda(ComposeHost composeHost, int dummy, int b) {
        this.kind = b;
        this.composeHost = composeHost;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int kind = this.kind;
        Composer composer1 = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // changedFlags must be a non-null Integer, or the unboxing check above throws. kind is
        // final, so one instance always draws the same part.
        switch (kind) {
            case 0: {
                // Each branch passes RecomposeScopeImplKt.updateChangedFlags(1) as the flags argument, not the incoming changedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.Header(composeHost, composer1, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.Footer(composeHost, composer1, changed);
                break;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.Body(composeHost, composer1, changed);
                break;
            }
            // Any kind outside 0 to 2 ends up here and draws Banner, negative values included.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.Banner(composeHost, composer1, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

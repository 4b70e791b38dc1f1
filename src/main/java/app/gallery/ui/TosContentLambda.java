/*
 * Restart lambda that calls ImagePreviewComponents.ImagePager again with the arguments captured at
 * construction, including the flags that call received.
 */
package app.gallery.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import no.d0_2;

/**
 * Composable lambda that re-invokes {@code ImagePreviewComponents.ImagePager}
 * with the captured arguments.
 */
public final class TosContentLambda implements Function2 {

    /**
     * kind only picks between two branches that run the same call.
     */
    public final int kind;
    /**
     * items through content are passed back to ImagePager unchanged and in this order, so they
     * must keep the parameter order of that call.
     */
    public final List items;
    public final int size;
    public final Function0 onBack;
    public final Function1 onResult;
    public final boolean enabled;
    public final Function0 content;
    /**
     * The changed flags of the call being restarted; they are reused, not recomputed, on each
     * re-call.
     */
    public final int flags;

    public TosContentLambda(
            List items, int size, Function0 onBack, Function1 onResult,
            boolean enabled, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.size = size;
        this.onBack = onBack;
        this.onResult = onResult;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ImagePreviewComponents.ImagePager(
                        items, size, onBack, onResult, enabled, content, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return d0_2.a;
            }
            default: {
                Composer composer = (Composer) p1;
                ImagePreviewComponents.ImagePager(
                        items, size, onBack, onResult, enabled, content, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return d0_2.a;
            }
        }
    }
}

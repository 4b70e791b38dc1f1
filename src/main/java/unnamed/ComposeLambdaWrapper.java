/*
 * Adapts stored values into composable content. It keeps up to three captured objects plus an int,
 * and when Compose invokes it with a composer and a changed mask, it casts those objects back and
 * forwards them to one of seven screen composables, chosen by kind. The constructors place their
 * arguments into content, block and extra, so what each slot must hold depends on kind. If a slot
 * does not match the cast in the chosen branch, invoke throws ClassCastException during
 * composition. Every branch returns the Unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import antivirus.ScanViewModel;

import app.scan2.AvResultScreenKt;


import selberix.SelbeRixScreenKt;

import breach.AppUtils;

import cleaner.CacheAction;

import com.google.android.gms.internal.gtm.w2_2;

import core.FunctionValue;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.dispatch2.ComposeHost;

import app.junk.scan.JunkScanViewModel;

import junkui.JunkScanScreens;

import modifier.EmptyUiModifier;

import app.navigation2.NavigationViewModel;

import app.util3.ComposeUtils;

import no.d0_2;

import ui.ScreenComposables;

import app.cleaner.ScanProgressViewModel;
import app.cleaner.ScanReviewViewModel;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int kind;
    /**
     * content, block and extra are untyped slots; for example, kind 0 expects a
     * ScanProgressViewModel in content, a ScanReviewViewModel in extra and a Function0 in block.
     */
    public final Object content;
    public final Object block;
    public final Object extra;
    public final int flags;

    public ComposeLambdaWrapper(ViewModel state, Function0 action, FunctionValue function, int flags, int kind) {
        this.kind = kind;
        this.content = state;
        this.block = action;
        this.extra = function;
        this.flags = flags;
    }

    /**
     * Always builds kind 1, the BreachScreen branch, with the callback in block, the Function2 in
     * content and the Integer in extra.
     */
    public ComposeLambdaWrapper(Function0 action, Function2 content, Integer extra, int flags) {
        this.kind = 1;
        this.block = action;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    public ComposeLambdaWrapper(Object content, Object extra, Function0 block, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.extra = extra;
        this.block = block;
        this.flags = flags;
    }

    /**
     * Always builds kind 3: the Integer goes into block, the navigation view model into extra, and
     * the last int into flags; the fourth int is not stored.
     */
    public ComposeLambdaWrapper(ComposeHost composeHost, NavigationViewModel navigationViewModel, Integer number, int unusedFlags, int flags) {
        this.kind = 3;
        this.content = composeHost;
        this.extra = navigationViewModel;
        this.block = number;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        kotlin.Unit unit = d0_2.a;
        switch (this.kind) {
            case 0:
                Composer content = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                // The incoming mask is only cast to Number and its value is not read; instead the
                // stored flags get their low bit set before going through updateChangedFlags, so 6
                // becomes 7.
                int changed = this.flags | 1;
                ScreenComposables.CleanerScreen((ScanProgressViewModel) this.content, (ScanReviewViewModel) this.extra, (Function0) this.block, content, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed));
                return unit;
            case 1:
                Composer content2 = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int changed2 = this.flags | 1;
                AppUtils.BreachScreen((Function0) this.block, (Function2) this.content, (Integer) this.extra, content2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed2));
                return unit;
            case 2:
                Composer content3 = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int changed3 = this.flags | 1;
                AvResultScreenKt.AvResultScreen((app.scan2.ScanViewModel) this.content, (Function0) this.block, (Function0) this.extra, content3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed3));
                return unit;
            case 3:
                Composer content4 = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                // Unlike the other branches, this one passes a fixed 1 through updateChangedFlags
                // and hands the stored flags over as a separate trailing argument.
                ComposeUtils.HostContent((ComposeHost) this.content, (NavigationViewModel) this.extra, (Integer) this.block, content4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return unit;
            case 4:
                Composer content5 = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int changed4 = this.flags | 1;
                // Forwards the CacheAction, the modifier and the block to w2_2.c, in the same
                // argument order as the neighbouring branches.
                w2_2.c((CacheAction) this.content, (EmptyUiModifier) this.extra, (Function0) this.block, content5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed4));
                return unit;
            case 5:
                Composer content6 = (Composer) rawComposer;
                ((Number) rawChanged).intValue();
                int changed5 = this.flags | 1;
                SelbeRixScreenKt.SelbeRixScreen((ScanViewModel) this.content, (Function0) this.block, (Function0) this.extra, content6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed5));
                return unit;
            // Kind 6 and any value not listed above land here; extra must be a Function1 rather
            // than a Function0, and the mask is only checked to be a non-null Number.
            default:
                Composer content7 = (Composer) rawComposer;
                ((Number) rawChanged).getClass();
                int changed6 = this.flags | 1;
                JunkScanScreens.JunkScanScreen((JunkScanViewModel) this.content, (Function0) this.block, (kotlin.jvm.functions.Function1) this.extra, content7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed6));
                return unit;
        }
    }
}

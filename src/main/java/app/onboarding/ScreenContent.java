/*
 * Composable lambda that replays one of three screens with arguments captured at construction:
 * kind 0 calls SettingsScreen.BreachCheckContent, kind 1 calls ImagePreviewKt.ImagePreview and
 * kind 2 calls SecurityScreens.SecurityContent. Each constructor fixes kind and stores its
 * arguments in the shared Object fields, and invoke casts them back according to that kind. The
 * meaning of each field therefore depends on which constructor ran. Since kind is final and set
 * only by the constructors, the casts always match the stored types. In every branch the stored
 * flags get bit 0 set and pass through updateChangedFlags before being handed over with the
 * composer.
 */
package app.onboarding;

import android.graphics.Bitmap;

import app.breach.BreachCheckViewModel;
import app.breach.ui.BreachViewModel;
import app.breach2.BreachScreenModel;
import app.files.categories.UiState;
import app.media2.ImagePreviewKt;
import app.scan.flow.IssuesUiState;
import app.scan.flow.NetworkSecurityViewModel;
import app.settings.SettingsScreen;

import c0.m1_2;

import java.util.Map;

import no.d0_2;

import app.ui2.SecurityScreens;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the BreachScreenModel for kind 0, the Modifier for kind 1 and the
     * NetworkSecurityViewModel for kind 2.
     */
    public final Object model;
    /**
     * Holds the BreachViewModel, the UiState or the padding value, depending on kind.
     */
    public final Object param;
    /**
     * Holds a Bitmap only for kind 1. Kind 0 stores the BreachCheckViewModel here and kind 2 the
     * IssuesUiState.
     */
    public final Object bitmap;
    /**
     * Holds the Function0 for kinds 0 and 1 and the labels Map for kind 2.
     */
    public final Object onEvent;
    public final kotlin.jvm.functions.Function1 onBack;
    /**
     * Holds the Integer index for kind 0 and a Function1 for kinds 1 and 2.
     */
    public final Object onAction;
    public final int flags;

    public ScreenContent(androidx.compose.ui.Modifier modifier, UiState uiState, Bitmap bitmap, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function1 onAction, int flags) {
        kind = 1;
        this.model = modifier;
        this.param = uiState;
        this.bitmap = bitmap;
        this.onEvent = onDismiss;
        this.onBack = onBack;
        this.onAction = onAction;
        this.flags = flags;
    }

    public ScreenContent(BreachScreenModel screenModel, BreachViewModel breachViewModel, BreachCheckViewModel checkViewModel, Integer index, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function0 onEvent, int flags) {
        kind = 0;
        this.model = screenModel;
        this.param = breachViewModel;
        this.bitmap = checkViewModel;
        this.onAction = index;
        this.onBack = onBack;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    public ScreenContent(NetworkSecurityViewModel viewModel, m1_2 padding, IssuesUiState issuesUiState, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function1 onAction, Map labels, int flags) {
        kind = 2;
        this.model = viewModel;
        this.param = padding;
        this.bitmap = issuesUiState;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onEvent = labels;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The incoming changed value is cast but not used, so a null or non-Integer
                    // argument throws before the call. Only the stored flags, with bit 0 set,
                    // reach BreachCheckContent. A null index is passed through as null.
                    int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    SettingsScreen.BreachCheckContent((BreachScreenModel) this.model, (BreachViewModel) this.param, (BreachCheckViewModel) this.bitmap, (Integer) this.onAction, this.onBack, (kotlin.jvm.functions.Function0) this.onEvent, composer, v);
                    return d0_2.a;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The changed value is only null-checked through getClass. ImagePreview
                    // receives onEvent as its Function0 and onAction as its Function1.
                    int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    kotlin.jvm.functions.Function1 onBack = this.onBack;
                    kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) this.onAction;
                    ImagePreviewKt.ImagePreview((androidx.compose.ui.Modifier) this.model, (UiState) this.param, (Bitmap) this.bitmap, (kotlin.jvm.functions.Function0) this.onEvent, onBack, onAction, composer, v);
                    return d0_2.a;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The labels Map kept in onEvent is passed as SecurityContent's Map argument.
                    int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    SecurityScreens.SecurityContent((NetworkSecurityViewModel) this.model, (m1_2) this.param, (IssuesUiState) this.bitmap, this.onBack, (kotlin.jvm.functions.Function1) this.onAction, (Map) this.onEvent, composer, v);
                    return d0_2.a;
                }
        }
    }
}

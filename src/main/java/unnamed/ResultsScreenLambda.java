/*
 * Composable content lambda with two bodies, chosen by kind. Kind 0 builds the scan results
 * content: it reads a title string from resultsState, builds two callbacks (reusing stored ones
 * unless the composer reports a change), and reads the review view model's loading flag, then
 * hands everything to ResultContent. Any other kind draws a rounded card whose content is a
 * remembered TimeRangePickerCard built from all six captured values. For kind 0 the stateA, stateB
 * and stateC slots hold view models and a callback; for kind 1 they hold MutableStates.
 */
package unnamed;

import ui.actions.TimeRangePickerCard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import cleaner.ScanState;

import colors.ColorConstants;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import lambdas.LambdaFactory;

import modifier.EmptyUiModifier;
import modifier.UiModifier;

import no.d0_2;

import app.scan.CleanerComponentsKt;

import shapes.RoundShape;
import shapes.ShapeFactory;

import app.util.SharedHelpers;

import app.cleaner.ScanProgressViewModel;
import app.cleaner.ScanReviewViewModel;

import widgets.CardFactory;
import widgets.CardPalette;
import widgets.CardShadow;
import widgets.ContentColors;
import widgets.ThemeLocals;

public final class ResultsScreenLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final Object content;
    public final MutableState resultsState;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    /**
     * For kind 0, stateA holds the progress view model, stateC the review view model, and stateB a
     * second callback that ResultContent receives directly.
     */
    public ResultsScreenLambda(ScanState scanState, ScanProgressViewModel scanProgressViewModel, Function0 zeroArgAction, ScanReviewViewModel scanReviewViewModel, Function0 zeroArgAction2, MutableState resultsState) {
        this.kind = 0;
        this.content = scanState;
        this.stateA = scanProgressViewModel;
        this.action = zeroArgAction;
        this.stateC = scanReviewViewModel;
        this.stateB = zeroArgAction2;
        this.resultsState = resultsState;
    }

    /**
     * Kind 1 needs all four MutableState arguments, which the default case casts back and passes on in the
     * same order.
     */
    public ResultsScreenLambda(Function0 action, Function2 content, MutableState resultsState, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.kind = 1;
        this.action = action;
        this.content = content;
        this.resultsState = resultsState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override // Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        CardPalette cardColors;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return d0_2.a;
                    }
                }
                // resultsState must hold a String here; a value of any other type throws
                // ClassCastException.
                String backStackTitle = (String) this.resultsState.getValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.T(-86807638);
                ScanProgressViewModel scanProgressViewModel = (ScanProgressViewModel) this.stateA;
                boolean changedProgress = composerImpl.i(scanProgressViewModel) | composerImpl.g(this.action);
                Object remembered = composerImpl.H();
                p1_2 empty = androidx.compose.runtime.l.a;
                // A new ActionDispatcher of kind 1 is built only when the view model or action
                // check reports a change, or when the stored value is the sentinel in empty;
                // otherwise the stored dispatcher is reused.
                if (changedProgress || remembered == empty) {
                    remembered = new ActionDispatcher(scanProgressViewModel, 1, this.action);
                    composerImpl.e0(remembered);
                }
                Function0 zeroArgAction = (Function0) remembered;
                composerImpl.p(false);
                composerImpl.T(-86803026);
                ScanReviewViewModel scanReviewViewModel = (ScanReviewViewModel) this.stateC;
                boolean changedReview = composerImpl.i(scanReviewViewModel);
                Object remembered2 = composerImpl.H();
                // Same pattern, keyed only on the review view model; here the stored callback is a
                // ViewModelActions of kind 5.
                if (changedReview || remembered2 == empty) {
                    remembered2 = new ViewModelActions(scanReviewViewModel, 5);
                    composerImpl.e0(remembered2);
                }
                Function0 zeroArgAction2 = (Function0) remembered2;
                composerImpl.p(false);
                Boolean isLoading = (Boolean) SharedHelpers.rememberDerivedState(scanReviewViewModel.loading, composerImpl).getValue();
                String results = SharedHelpers.stringResource(ee.evralor.security.R.string.results, composerImpl);
                // A null loading value counts as false; the results string and two nulls fill the
                // remaining parameters.
                CleanerComponentsKt.ResultContent((ScanState) this.content, backStackTitle, zeroArgAction, zeroArgAction2, (Function0) this.stateB, isLoading != null ? isLoading.booleanValue() : false, results, null, null, composerImpl, 0, 384);
                return d0_2.a;
            // Reached for kind 1 and for any other non-zero kind; it begins with the same
            // early-return check on the mask as kind 0.
            default:
                Composer composer2 = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.x()) {
                        composerImpl2.N();
                        return d0_2.a;
                    }
                }
                RoundShape shape = ShapeFactory.rounded(12);
                long container = ColorConstants.containerColor;
                StaticProvidableCompositionLocal localContentColor = ThemeLocals.localContentColor;
                // The card colours pair the fixed container colour with the colour that the
                // current composition provides through the local content colour.
                cardColors = CardFactory.palette(container, ((ContentColors) ((ComposerImpl) composer2).k(localContentColor)).color, composer2, 6, 12);
                CardShadow shadow = CardFactory.shadow(63, 0);
                UiModifier cardModifier = androidx.compose.foundation.layout.a_2.h(EmptyUiModifier.INSTANCE, 15);
                // The card content is a remembered lambda that receives every captured value, so
                // the picker works with the same MutableState instances the caller passed in.
                CardFactory.card(cardModifier, shape, cardColors, shadow, LambdaFactory.remembered(1234325892, new TimeRangePickerCard(this.action, (Function2) this.content, this.resultsState, (MutableState) this.stateA, (MutableState) this.stateB, (MutableState) this.stateC), composer2), composer2, 196614, 16);
                return d0_2.a;
        }
    }
}

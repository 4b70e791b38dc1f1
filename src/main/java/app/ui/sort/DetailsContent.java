/*
 * Composable content lambda whose behaviour is chosen by kind, with two untyped captured values
 * whose expected types depend on that kind. Kind 0 draws a rounded card around CardContent, kind 1
 * calls j_2.c, kind 2 places SurfaceContent in a Surface, and any other kind calls o_2.e with the
 * breach_details title and a remembered back action. Every branch first checks the changed
 * argument and the composer, and may skip its content for that pass.
 */
package app.ui.sort;

import androidx.compose.runtime.l;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.s_2;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import graphics.ColorValues;

import handlers.NavigationHandler;

import lambdas.LambdaFactory;

import layouts.SurfaceContent;

import material.CardColorSet;
import material.CardElevationSet;
import material.Cards;
import material.Surfaces;
import material.ThemeColors;
import material.ThemeLocals;

import monitoring.MonitoringViewModel;

import navigation.NavigationController;

import resources.Strings;

import shapes.CornerShapes;
import shapes.RoundedShape;

import ui.EmptyModifier;
import ui.UiModifier;

public final class DetailsContent implements Function2 {

    /**
     * Kind 0 needs two Function0 values. Kind 1 needs a MonitoringViewModel in second and a
     * Function0 in first. Kind 2 needs an l1_2 in first and a MutableState in second. Any other
     * kind needs a NavigationController in first and a Lifecycle in second.
     */
    public final Object second;
    public final Object first;
    public final int kind;

    /**
     * Builds kind 1 with the view model stored in second and the action in first, matching the
     * casts in that branch.
     */
    public DetailsContent(MonitoringViewModel viewModel, Function0 action) {
        this.kind = 1;
        this.second = viewModel;
        this.first = action;
    }

    /**
     * The caller must pass values that fit the casts of the chosen kind, or invoke throws
     * ClassCastException.
     */
    public DetailsContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    s_2 composerImpl;
                    // When changed & 3 equals 2 and x() returns true, only N() is called and the
                    // card is not built on this pass. For example, changed 6 gives 6 & 3 = 2.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        RoundedShape shape = CornerShapes.rounded(12);
                        long containerColor = ColorValues.CONTAINER;
                        StaticProvidableCompositionLocal colorsLocal = ThemeLocals.COLOR_SCHEME;
                        // The primary colour is read from ThemeLocals.COLOR_SCHEME through the
                        // composer, so the card colours follow the current theme.
                        CardColorSet colors = Cards.colors(containerColor, ((ThemeColors) ((s_2) composer).k(colorsLocal)).primary, composer, 6, 12);
                        CardElevationSet elevation = Cards.elevation(63, 0.0F);
                        UiModifier modifier = androidx.compose.foundation.layout.a_2.h(EmptyModifier.INSTANCE, 15);
                        Function0 firstAction = (Function0) first;
                        Function0 secondAction = (Function0) second;
                        // first and second become CardContent's two actions in that order. The
                        // content is passed through LambdaFactory.instance with a fixed key.
                        Cards.Card(modifier, shape, colors, elevation, LambdaFactory.instance(-536676452, new CardContent(firstAction, secondAction), composer), composer, 196614, 16);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    s_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        com.facebook.appevents.j_2.c((MonitoringViewModel) this.second, (Function0) this.first, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    s_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        // Variant 2 needs an l1_2 in first and an MutableState in second; SurfaceContent
                        // takes them in reverse order.
                        l1_2 firstState = (l1_2) first;
                        MutableState secondState = (MutableState) second;
                        // Every leading Surface argument is null or zero, so only the keyed
                        // content lambda is supplied.
                        Surfaces.Surface(null, 0L, 0L, 0.0F, null, LambdaFactory.instance(570002409, new SurfaceContent(0, secondState, firstState), composer), composer, 196608);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    s_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                        composerImpl.N();
                    } else {
                        // The title is resolved from the breach_details string resource through
                        // the composer.
                        String title = Strings.stringResource(ee.evralor.security.R.string.breach_details, composer);
                        s_2 group = (s_2) composer;
                        group.T(-958178630);
                        NavigationController controller = (NavigationController) first;
                        // The controller and owner are both checked with i, and the results are
                        // OR-ed so that either one counts as a change.
                        boolean controllerChanged = group.i(controller);
                        Lifecycle owner = (Lifecycle) second;
                        boolean anyChanged = controllerChanged | group.i(owner);
                        Object remembered = group.H();
                        // Recreates the back action only when one of its inputs changed.
                        if (anyChanged || remembered == l.a) {
                            // The handler is built with kind 4 from the controller and owner and
                            // passed to e0. It then serves as the back action until an input
                            // changes.
                            remembered = new NavigationHandler(controller, owner, 4);
                            group.e0(remembered);
                        }
                        Function0 onBack = (Function0) remembered;
                        group.p(false);
                        com.facebook.appevents.o_2.e(title, onBack, null, group, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

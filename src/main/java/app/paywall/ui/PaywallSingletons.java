/*
 * Four shared composable lambdas live in one class and select their body by kind. Kinds 0, 1 and 2
 * draw the icon from w2_2.p(), tinted with the ContentColorHolder value found for CONTENT_COLOR.
 * Kind 3 draws a back caret built on first use, with a string-resource description and a fixed
 * tint. Every body first tests the changed flags: when their low two bits equal 2 and x() on the
 * composer returns true, it calls N() and draws nothing. Each branch casts the composer to s_2, so
 * any other Composer type fails.
 */
package app.paywall.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s_2;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.util.SharedHelpers;
import app.util5.ErrorReporter;
import app.util5.IconComposables;

import com.android.billingclient.api.t_2;
import com.google.android.gms.internal.gtm.w2_2;

import ee.evralor.security.R;

import kotlin.jvm.functions.Function2;

import graphics.ColorFilterHolder;
import graphics.ColorValue;
import graphics.Colors;
import graphics.SolidBrush;

import icons.BackIcons;

import material.ContentColorHolder;
import material.ThemeLocals;

import kotlin.Unit;

import vectors.VectorIcon;
import vectors.VectorIconBuilder;

// Paywall singleton shim.
public final class PaywallSingletons implements Function2 {

    /**
     * Kind 0 is the only icon branch that passes 48 and 52 as the last two icon arguments; kinds 1
     * and 2 pass 0 and 54.
     */
    public static final PaywallSingletons backIconLambda = new PaywallSingletons(0);

    public static final PaywallSingletons iconLambda = new PaywallSingletons(1);

    /**
     * Kind 2 runs exactly the same code as kind 1, including the trailing 0 and 54.
     */
    public static final PaywallSingletons textLambda = new PaywallSingletons(2);

    /**
     * Any kind outside 0 to 2 falls to the default branch, which draws the caret.
     */
    public static final PaywallSingletons carretBackLambda = new PaywallSingletons(3);

    public final int kind;

    public PaywallSingletons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                // composerImpl is assigned only in the second operand, so x() is consulted only
                // when the low bits are 2. For example, flags of 6 give 6 & 3 = 2 and reach x(),
                // while flags of 7 give 3 and draw directly.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    VectorIcon icon = w2_2.p();
                    StaticProvidableCompositionLocal local = ThemeLocals.CONTENT_COLOR;
                    // The tint is the value field of whatever k returns for CONTENT_COLOR, cast to
                    // ContentColorHolder, and it is read again on every draw.
                    IconComposables.icon(icon, null, 0L, ((ContentColorHolder) ((s_2) composer).k(local)).value, 0, 0, composer, 48, 52);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    VectorIcon icon = w2_2.p();
                    StaticProvidableCompositionLocal local = ThemeLocals.CONTENT_COLOR;
                    // Identical to kind 0 except for the last two arguments, 0 and 54.
                    IconComposables.icon(icon, null, 0L, ((ContentColorHolder) ((s_2) composer).k(local)).value, 0, 0, composer, 0, 54);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    VectorIcon icon = w2_2.p();
                    StaticProvidableCompositionLocal local = ThemeLocals.CONTENT_COLOR;
                    IconComposables.icon(icon, null, 0L, ((ContentColorHolder) ((s_2) composer).k(local)).value, 0, 0, composer, 0, 54);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).x()) {
                    composerImpl.N();
                } else {
                    // Builds the back caret icon once and caches it.
                    VectorIcon icon = BackIcons.caretBack;
                    // BackIcons.caretBack is a static cache: it stays null only until the first
                    // draw of this branch stores the built icon, and later draws reuse it.
                    if (icon == null) {
                        // The viewport is 10 by 18 units, the same as the given size. The path
                        // coordinates below stay inside it, with x from about 0.75 to 9.75 and y
                        // from 0.75 to 17.25.
                        VectorIconBuilder builder = new VectorIconBuilder("CarretBack", (float) 10.0, (float) 18.0, 10.0F, 18.0F, 0L, 0, false,
                                224);
                        SolidBrush brush = new SolidBrush(Colors.fromArgb(4278190080L));
                        t_2 path = new t_2(4);
                        // The outline starts at 0.9694, 8.4698, and the last h call before g()
                        // ends at that same point.
                        path.o(0.9694F, 8.4698F);
                        path.m(8.4693F, 0.9698F);
                        path.h(8.539F, 0.9001F, 8.6218F, 0.8449F, 8.7128F, 0.8071F);
                        path.h(8.8039F, 0.7694F, 8.9014F, 0.75F, 9.0F, 0.75F);
                        path.h(9.0985F, 0.75F, 9.1961F, 0.7694F, 9.2872F, 0.8071F);
                        path.h(9.3782F, 0.8449F, 9.4609F, 0.9001F, 9.5306F, 0.9698F);
                        path.h(9.6003F, 1.0395F, 9.6556F, 1.1222F, 9.6933F, 1.2133F);
                        path.h(9.731F, 1.3043F, 9.7504F, 1.4019F, 9.7504F, 1.5004F);
                        path.h(9.7504F, 1.599F, 9.731F, 1.6966F, 9.6933F, 1.7876F);
                        path.h(9.6556F, 1.8786F, 9.6003F, 1.9614F, 9.5306F, 2.0311F);
                        // The point at 2.5603, 9.0004 is the inner corner between the upper stroke
                        // ending near 9.53, 2.03 and the lower stroke starting at 9.5306, 15.9698.
                        path.m(2.5603F, 9.0004F);
                        path.m(9.5306F, 15.9698F);
                        path.h(9.6713F, 16.1105F, 9.7504F, 16.3014F, 9.7504F, 16.5004F);
                        path.h(9.7504F, 16.6995F, 9.6713F, 16.8903F, 9.5306F, 17.0311F);
                        path.h(9.3899F, 17.1718F, 9.199F, 17.2509F, 9.0F, 17.2509F);
                        path.h(8.801F, 17.2509F, 8.6101F, 17.1718F, 8.4693F, 17.0311F);
                        path.m(0.9694F, 9.5311F);
                        path.h(0.8996F, 9.4614F, 0.8443F, 9.3787F, 0.8066F, 9.2876F);
                        path.h(0.7688F, 9.1966F, 0.7494F, 9.099F, 0.7494F, 9.0004F);
                        path.h(0.7494F, 8.9019F, 0.7688F, 8.8043F, 0.8066F, 8.7132F);
                        path.h(0.8443F, 8.6222F, 0.8996F, 8.5395F, 0.9694F, 8.4698F);
                        path.g();
                        // addPath receives path.a_4 only after every segment call and g(); build()
                        // then produces the icon that is stored in the cache.
                        VectorIconBuilder.addPath(builder, path.a_4, brush, 0.0F, 0, 4.0F);
                        icon = builder.build();
                        BackIcons.caretBack = icon;
                    }
                    // The description is resolved from R.string.back on every draw, unlike the
                    // cached icon.
                    String str = SharedHelpers.stringResource(R.string.back, composer);
                    long l = ColorValue.ICON_TINT;
                    // The tint is the fixed ICON_TINT wrapped in a ColorFilterHolder, so unlike
                    // kinds 0 to 2 this branch ignores CONTENT_COLOR.
                    ErrorReporter.image(icon, str, null, new ColorFilterHolder(5, l), composer, 1572864, 60);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

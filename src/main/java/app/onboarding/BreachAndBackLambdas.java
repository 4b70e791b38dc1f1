/*
 * Supplies two composable bodies chosen by kind: kind 0 shows the breach-notifications string as
 * text with a style read from a composition local, and any other kind draws a back-arrow vector
 * with a localized description. Both first let the composer skip the group when nothing changed.
 * The arrow vector is built lazily into the shared IconCache field, so only the first composition
 * pays for the build and later ones reuse the same object.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.util.SharedHelpers;
import app.vectors.IconCache;

import com.android.billingclient.api.t_2;

import ee.evralor.security.R;

import n1.p0;

import no.d0_2;

import r0.b7_2;
import r0.c2_2;
import r0.v7_2;
import r0.w7_2;

import t1.e_2;
import t1.f_2;
import t1.h0_2;

public final class BreachAndBackLambdas implements kotlin.jvm.functions.Function2 {
    public static final BreachAndBackLambdas breachLambda = new BreachAndBackLambdas(0);
    public static final BreachAndBackLambdas backArrowLambda = new BreachAndBackLambdas(1);
    /**
     * Selects the branch in invoke; 0 is the breach title and every other value, such as 1, takes
     * the back-arrow branch.
     */
    public final int kind;

    public BreachAndBackLambdas(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return this Unit, whether they drew content or skipped the group.
        kotlin.Unit unit = d0_2.a;
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // Nothing changed and the composer may skip this group
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    String title = SharedHelpers.stringResource(R.string.breach_notifications, composer);
                    // Consumes the value an ancestor provided through this local and passes its b
                    // field as the style argument, so the title follows whatever an enclosing
                    // scope supplies.
                    StaticProvidableCompositionLocal styleLocal = w7_2.a;
                    b7_2.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((v7_2) ((ComposerImpl) composer).consume(styleLocal)).b, composer, 0, 0, 65534);
                }
                return unit;
            default:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    f_2 arrowBack = IconCache.arrowBack;
                    // Builds the back arrow vector once and caches it
                    if (arrowBack == null) {
                        e_2 builder = new e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int defaultFill = h0_2.a;
                        // The fill is built from the colour constant n1.q_2.b and applied to the
                        // whole path.
                        p0 fill = new p0(n1.q_2.b);
                        t_2 path = new t_2(4);
                        path.o(20.0f, 11.0f);
                        path.k(7.83f);
                        path.n(5.59f, -5.59f);
                        path.m(12.0f, 4.0f);
                        path.n(-8.0f, 8.0f);
                        path.n(8.0f, 8.0f);
                        path.n(1.41f, -1.41f);
                        path.m(7.83f, 13.0f);
                        path.k(20.0f);
                        path.t(-2.0f);
                        path.g();
                        // Adds the recorded commands with the fill to the builder; every command
                        // must be recorded before this call, because builder.b() next turns the
                        // builder into the finished vector.
                        e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f);
                        arrowBack = builder.b();
                        // Stores the vector so the null check above fails on later calls; any
                        // other reader of IconCache.arrowBack gets this same instance.
                        IconCache.arrowBack = arrowBack;
                    }
                    // The description is looked up on every composition even when the vector comes
                    // from the cache.
                    c2_2.b(arrowBack, SharedHelpers.stringResource(R.string.back_arrow_desc, composer), null, 0L, composer, 0, 12);
                }
                return unit;
        }
    }
}

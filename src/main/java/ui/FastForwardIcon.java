/*
 * Draws a filled fast-forward vector icon, 24 by 24, as a composable. The icon is built on the
 * first draw and kept in a static field on another class, and every later draw reuses it. When the
 * changed flags show no change and the composer is skipping, the group is skipped and nothing is
 * drawn.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.util5.IconDrawer;

import com.android.billingclient.api.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paint.Palette;
import paint.SolidFill;

import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;

public final class FastForwardIcon implements Function2 {
    public static final FastForwardIcon instance = new FastForwardIcon();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ComposerImpl composerImpl;
        // Only when the low two bits of the flags equal 2 is the composer cast to ComposerImpl and
        // asked whether it can skip. Any other value draws the icon.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A null here means the icon has not been built yet. Any other value is drawn as it
            // is.
            VectorIcon cachedIcon = android.support.v4.media.session.c_2.b_3;
            if (cachedIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder(
                        "Filled.FastForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        false, 96);
                int color = VectorDefaults.defaultFillType;
                SolidFill solidFill = new SolidFill(Palette.defaultColor);
                // The two point runs start 9 units apart on x, at 4.0 and 13.0, and otherwise pass
                // the same arguments, so the second shape is the first shifted right.
                t_2 path = new t_2(4);
                path.o(4.0f, 18.0f);
                path.n(8.5f, -6.0f);
                path.m(4.0f, 6.0f);
                path.t(12.0f);
                path.g();
                path.o(13.0f, 6.0f);
                path.t(12.0f);
                path.n(8.5f, -6.0f);
                path.m(13.0f, 6.0f);
                path.g();
                VectorIconBuilder.appendPath(builder, path.a_4, solidFill, 1.0f, 2, 1.0f);
                cachedIcon = builder.build();
                // Storing the built icon here lets later draws skip the path construction
                // entirely.
                android.support.v4.media.session.c_2.b_3 = cachedIcon;
            }
            IconDrawer.draw(cachedIcon, null, 0L, 0L, 0, 0, composer, 0, 62);
        }
        return Unit.INSTANCE;
    }
}

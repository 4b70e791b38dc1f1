/*
 * Builds one color scheme from ColorTokens at class load and offers the composable
 * ThemeBackground. That composable passes colorScheme, Typography.typography and category to
 * f2_2.a, or takes the path that calls only N(). It may recompute isDarkTheme from the
 * configuration, and at the end it stores a g0_2 holding its arguments on the object returned by
 * r().
 */
package app.theme2;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s_2;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import g2.z0_2;

import r0.c1_2;
import r0.e1_2;
import r0.f2_2;
import r0.v7_2;

import t0.c_2;

import app.gallery.ui.g0_2;

public abstract class ThemeBackground {
    public static final c1_2 colorScheme;

    static {
        long primary = ColorTokens.colorPrimary;
        long border = ColorTokens.colorBorder;
        long variant = ColorTokens.colorVariant;
        long white = ColorTokens.colorTransparent;
        StaticProvidableCompositionLocal schemeLocal = e1_2.a;
        int tokenValue = c_2.a;
        long highlight = ColorTokens.colorHighlight;
        long shadow = ColorTokens.colorShadow;
        long outline = ColorTokens.colorOutline;

        colorScheme = e1_2.e(
                primary, white, border, variant, shadow,
                outline, shadow, outline, highlight, -8511588
        );
    }
    
    public static void ThemeBackground(boolean isDarkTheme, final ComposableLambdaImpl category, Composer composer, final int i) {
        s_2 composer2 = (s_2) composer;
        composer2.V(-2061809220);
        // Only bits 0 and 4 of i change the test. With i = 0x10, (0x12 & 0x13) is 18, so the
        // result depends on composer2.x(); with i = 0 the result is 2 and the body always runs.
        if (((i | 2) & 0x13) != 18 || !composer2.x()) {
            composer2.P();
            if ((i & 1) != 0 && !composer2.w()) {
                composer2.N();
            } else {
                // Night mode bits of the current configuration
                isDarkTheme = (((Configuration) composer2.k(z0_2.a)).uiMode & 0x30) == 32;
            }
            composer2.q();
            v7_2 differentTypography = Typography.typography;
            f2_2.a(colorScheme, null, differentTypography, category, composer2, 3456);
        } else {
            composer2.N();
        }
        androidx.compose.runtime.f2_2 endRestartGroup = composer2.r();
        if (endRestartGroup != null) {
            // g0_2 receives the possibly recomputed isDarkTheme, category, i and the value 2.
            endRestartGroup.d = new g0_2(isDarkTheme, category, i, 2);
        }
    }
}

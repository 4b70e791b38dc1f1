/*
 * Builds a Material 3 light colour scheme and a typography from the palette tokens once, at load,
 * and ThemeBackground hands both to MaterialTheme. Tokens pass through the private color() helper,
 * which reads the packed Long as a Color. Every text style comes from style(), which fixes the
 * colour token and the Noto Sans family, so only size, weight and line height vary.
 */
package app.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ee.evralor.security.R

// The Kotlin twin of ThemeBackground.java and Typography.java, which Java cannot write: lightColorScheme and
// TextStyle take Color and TextUnit values (mangled JVM names). Same colours, fonts and sizes.

private fun color(token: Long) = Color(token.toULong())

/** The colours ThemeBackground passes (the others keep their defaults); shadow and outline each serve twice. */
val appColorScheme = lightColorScheme(
    primary = color(ColorTokens.colorPrimary),
    onPrimary = color(ColorTokens.colorTransparent),
    secondary = color(ColorTokens.colorBorder),
    onSecondary = color(ColorTokens.colorVariant),
    background = color(ColorTokens.colorShadow),
    onBackground = color(ColorTokens.colorOutline),
    surface = color(ColorTokens.colorShadow),
    onSurface = color(ColorTokens.colorOutline),
    error = color(ColorTokens.colorHighlight),
)

/**
 * Regular is given no weight, so it takes Font's default of Normal; each other file is matched to
 * its own weight.
 */
private val notoSans = FontFamily(
    Font(R.font.noto_sans_regular),
    Font(R.font.noto_sans_bold, FontWeight.Bold),
    Font(R.font.noto_sans_semibold, FontWeight.SemiBold),
    Font(R.font.noto_sans_medium, FontWeight.Medium),
)

/**
 * Size and line height are in sp and so follow the user's font scale; e.g. style(14,
 * FontWeight.Medium, 20) gives 14 sp text on 20 sp lines.
 */
private fun style(size: Int, weight: FontWeight, lineHeight: Int) = TextStyle(
    color = color(ColorTokens.colorOutline),
    fontSize = size.sp,
    fontWeight = weight,
    fontFamily = notoSans,
    lineHeight = lineHeight.sp,
)

/** Every style in one colour and the Noto Sans family, in Typography's positional order. */
val appTypography = Typography(
    style(28, FontWeight.Bold, 36),
    style(20, FontWeight.Bold, 28),
    style(16, FontWeight.Bold, 24),
    style(32, FontWeight.Bold, 40),
    style(28, FontWeight.Bold, 36),
    style(24, FontWeight.Bold, 32),
    style(14, FontWeight.SemiBold, 20),
    style(12, FontWeight.SemiBold, 20),
    style(11, FontWeight.SemiBold, 16),
    style(16, FontWeight.Medium, 24),
    style(14, FontWeight.Medium, 20),
    style(12, FontWeight.Medium, 16),
    style(16, FontWeight.SemiBold, 24),
    style(14, FontWeight.Medium, 20),
    style(12, FontWeight.Medium, 16),
)

/** The app's theme around [content], as ThemeBackground gives it (light in either night mode). */
@Composable
fun ThemeBackground(content: @Composable () -> Unit) {
    // Both values are built once at top level, so every call reuses the same scheme and typography
    // objects.
    MaterialTheme(colorScheme = appColorScheme, typography = appTypography, content = content)
}

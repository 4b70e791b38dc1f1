/*
 * Converts each palette token into a Compose Color once, when the object is first used, so callers
 * read ready values.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.theme2.ColorTokens

// The app's palette (ColorTokens) as Compose colours: ColorTokens keeps each one as its packed long.
object AppColors {
    /**
     * toULong keeps the bits unchanged, and Color's ULong constructor takes them as an already
     * packed colour rather than as ARGB.
     */
    val colorContainer: Color = Color(ColorTokens.colorContainer.toULong())
    val colorPrimary: Color = Color(ColorTokens.colorPrimary.toULong())
    val colorSecondary: Color = Color(ColorTokens.colorSecondary.toULong())
    val colorOnTertiary: Color = Color(ColorTokens.colorOnTertiary.toULong())
    val colorSurface: Color = Color(ColorTokens.colorSurface.toULong())
    val colorOnSurface: Color = Color(ColorTokens.colorOnSurface.toULong())

    // Secondary and hint texts (sizes, statuses, "try a lower precision") in the slate grey, list
    // dividers in the light grey.
    val secondaryText: Color = Color(ColorTokens.colorVariant.toULong())
    /**
     * Refers to the same value, so changing secondaryText's token changes the hint colour too.
     */
    val hintText: Color = secondaryText
    val divider: Color = Color(ColorTokens.colorScrim.toULong())
}

package app.theme

import androidx.compose.ui.graphics.Color
import app.theme2.ColorTokens

// The app's palette (ColorTokens) as Compose colours: ColorTokens keeps each one as its packed long.
object AppColors {
    val colorContainer: Color = Color(ColorTokens.colorContainer.toULong())
}

package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The theme's accent: its secondary colour (app.theme2.ColorTokens.colorBorder, 0xFFFF5722). */
val AccentColor = Color(0xFFFF5722)

package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Label of the "Upgrade to Premium" button (app/security/ui/ContentFactory.kt): white, as the paywall's button text. */
val PremiumButtonText = Color.White

/** The theme's accent: its secondary colour (app.theme2.ColorTokens.colorBorder, 0xFFFF5722). */
val AccentColor = Color(0xFFFF5722)

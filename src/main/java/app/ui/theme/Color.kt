package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Label of the "Upgrade to Premium" button (app/security/ui/ContentFactory.kt): white, as the paywall's button text. */
val PremiumButtonText = Color.White

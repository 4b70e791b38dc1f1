/*
 * Top-level Compose colours for the paywall, written as 0xAARRGGBB literals, all fully opaque.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// The paywall's colours, from the app's palette (ColorTokens): near-black and grey-blue text, the
// brand green for the main button, the light grey of the close button, and the purple that also
// backs the discount badge.

val PrimaryTextColor = Color(0xFF090F13)

val SecondaryTextColor = Color(0xFF475B63)

val ButtonBackgroundColor = Color(0xFF3BAF76)

/**
 * The one colour taken from Compose's predefined set instead of a literal.
 */
val ButtonTextColor = Color.White

val CloseButtonBackgroundColor = Color(0xFFEFF3F2)

val BadgeBackgroundColor = Color(0xFF7437F5)

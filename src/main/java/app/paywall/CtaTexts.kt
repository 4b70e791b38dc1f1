/*
 * Pairs two optional insertion-ordered string maps, trialCTA and regular.
 */
package app.paywall

data class CtaTexts(
    val trialCTA: LinkedHashMap<String, String>?,
    val regular: LinkedHashMap<String, String>?
)

/*
 * Groups paywall configuration; every field is nullable, and both maps keep insertion order.
 */
package app.paywall

import java.util.LinkedHashMap

data class PaywallMetadata(
    val ctaTexts: CtaTexts?,
    val packageMetadata: LinkedHashMap<String, PackageMetadata>?,
    val title: LinkedHashMap<String, String>?,
    val featureSetId: String?
)

/*
 * Holds an optional badge colour string and optional badge text.
 */
package app.paywall

data class PackageMetadata(
    val badgeColor: String?,
    val badgeText: String?
)

/*
 * Settings destinations for recommendations; add new constants at the end so the ordinals that
 * choose paths stay unchanged.
 */
package app.campaign

/**
 * The settings screens a recommendation can point to. [SettingsPathBuilder] picks each path by
 * the ordinal, so the order is fixed.
 */
enum class DnsMode {
    PRIVATE_DNS,
    WIFI_PROXY,
    WIFI_NOTIFICATIONS,
    WIFI_DIRECT,
    NEARBY_SHARE,
    QUICK_SHARE,
}

/**
 * The name the security checks use for [DnsMode].
 */
typealias SettingsFeature = DnsMode

/*
 * Lists the kinds of network security issue. Mutes are stored by name, so reordering constants
 * keeps them but renaming one does not.
 */
package app.network

/**
 * Identifies each kind of network security issue. The name is what the settings store when an
 * issue is muted, so renaming a constant un-mutes it.
 */
enum class IssueId {
    ARP_SPOOFING,
    DNS_SPOOFING,
    SSL_STRIPPING,
    SSL_SPLITTING,
    PRIVATE_DNS_DISABLED,
    OPEN_NETWORK,
    WEAK_WIFI_SECURITY,
    NO_VPN_PUBLIC_WIFI,
    NO_VPN,
    CAPTIVE_PORTAL,
    PROXY_DETECTED,
    BLUETOOTH_DISCOVERABLE,
    INSECURE_MOBILE_NETWORK,
    WIFI_DIRECT_ENABLED,
    D2D_CONNECTIONS_ENABLED,
    WIFI_NOTIFICATIONS_ENABLED,
}

package app.network

/**
 * Identifies each issue the network audit and the device checks can report. Muted and dismissed issues
 * are stored by [name].
 */
enum class IssueId {
    OPEN_NETWORK,
    WEAK_WIFI_SECURITY,
    NO_VPN,
    NO_VPN_PUBLIC_WIFI,
    CAPTIVE_PORTAL,
    PROXY_DETECTED,
    PRIVATE_DNS_DISABLED,
    ARP_SPOOFING,
    DNS_SPOOFING,
    SSL_STRIPPING,
    SSL_SPLITTING,
    INSECURE_MOBILE_NETWORK,
    BLUETOOTH_DISCOVERABLE,
    WIFI_DIRECT_ENABLED,
    D2D_CONNECTIONS_ENABLED,
    WIFI_NOTIFICATIONS_ENABLED,
}
